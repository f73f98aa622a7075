/*
 * Connects PracticeModeActivity to its layout by storing fifteen typed view references on the
 * activity and attaching click listeners to twelve views. All twelve listeners call the single
 * onViewClicked, which tells them apart by view id. Each clicked view is also kept in a field of
 * this class so unbind can remove its listener after clearing the activity's references. The
 * constructor must run on the UI thread, and unbind may run only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PracticeModeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which is how a repeated unbind is
     * detected.
     */
    private PracticeModeActivity target;

    /**
     * Each of these fields holds one clicked view from construction until unbind detaches its
     * listener.
     */
    private View view2131296420;

    private View view2131296418;

    private View view2131296417;

    private View view2131296419;

    private View view2131296690;

    private View view2131297833;

    private View view2131296867;

    private View view2131296866;

    private View view2131296865;

    private View view2131296889;

    private View view2131296888;

    private View view2131296887;

    @UiThread
    public PracticeModeActivity_ViewBinding(PracticeModeActivity target) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeModeActivity_ViewBinding(final PracticeModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. A
        // layout edit that drops or retypes a view therefore fails when the screen opens, not on a
        // later click.
        target.tvHeaderCount = Utils.findRequiredViewAsType(source, R.id.tvHeaderCount, "field 'tvHeaderCount'", TextView.class);
        // The four cards are both activity fields and click sources, so each is found once, cast
        // for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.cardSelfStudy, "field 'cardSelfStudy' and method 'onViewClicked'");
        target.cardSelfStudy = Utils.castView(view, R.id.cardSelfStudy, "field 'cardSelfStudy'", RelativeLayout.class);
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelfStudyCheck = Utils.findRequiredViewAsType(source, R.id.ivSelfStudyCheck, "field 'ivSelfStudyCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardBasicMemory, "field 'cardBasicMemory' and method 'onViewClicked'");
        target.cardBasicMemory = Utils.castView(view, R.id.cardBasicMemory, "field 'cardBasicMemory'", RelativeLayout.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBasicMemoryCheck = Utils.findRequiredViewAsType(source, R.id.ivBasicMemoryCheck, "field 'ivBasicMemoryCheck'", ImageView.class);
        // The sub-option icons are bound only as fields; their clicks come from the enclosing llBm
        // rows bound further down.
        target.ivBmVoice = Utils.findRequiredViewAsType(source, R.id.ivBmVoice, "field 'ivBmVoice'", ImageView.class);
        target.ivBmSpell = Utils.findRequiredViewAsType(source, R.id.ivBmSpell, "field 'ivBmSpell'", ImageView.class);
        target.ivBmMeaning = Utils.findRequiredViewAsType(source, R.id.ivBmMeaning, "field 'ivBmMeaning'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardAssociate, "field 'cardAssociate' and method 'onViewClicked'");
        target.cardAssociate = Utils.castView(view, R.id.cardAssociate, "field 'cardAssociate'", RelativeLayout.class);
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAssociateCheck = Utils.findRequiredViewAsType(source, R.id.ivAssociateCheck, "field 'ivAssociateCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardCollocation, "field 'cardCollocation' and method 'onViewClicked'");
        target.cardCollocation = Utils.castView(view, R.id.cardCollocation, "field 'cardCollocation'", RelativeLayout.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCollocationCheck = Utils.findRequiredViewAsType(source, R.id.ivCollocationCheck, "field 'ivCollocationCheck'", ImageView.class);
        target.ivColVoice = Utils.findRequiredViewAsType(source, R.id.ivColVoice, "field 'ivColVoice'", ImageView.class);
        target.ivColSpell = Utils.findRequiredViewAsType(source, R.id.ivColSpell, "field 'ivColSpell'", ImageView.class);
        target.ivColMeaning = Utils.findRequiredViewAsType(source, R.id.ivColMeaning, "field 'ivColMeaning'", ImageView.class);
        // The back icon, the submit text and the six sub-option rows have no activity field, so
        // only their listeners are set up.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
        view2131297833 = view;
        // Debouncing matters most here, because a fast double tap on submit would otherwise start
        // AssignActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each row's click reaches onViewClicked, which flips the matching sub flag and redraws
        // the icon bound above.
        view = Utils.findRequiredView(source, R.id.llBmVoice, "method 'onViewClicked'");
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBmSpell, "method 'onViewClicked'");
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBmMeaning, "method 'onViewClicked'");
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three collocation rows repeat the basic memory pattern, using their own ids and
        // retained fields.
        view = Utils.findRequiredView(source, R.id.llColVoice, "method 'onViewClicked'");
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llColSpell, "method 'onViewClicked'");
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llColMeaning, "method 'onViewClicked'");
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeModeActivity target = this.target;
        // The target is read into a local and then cleared, so a second call finds null and throws
        // instead of nulling cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these are nulled, the activity holds no view references, and any later use of them
        // in the activity sees null.
        target.tvHeaderCount = null;
        target.cardSelfStudy = null;
        target.ivSelfStudyCheck = null;
        target.cardBasicMemory = null;
        target.ivBasicMemoryCheck = null;
        target.ivBmVoice = null;
        target.ivBmSpell = null;
        target.ivBmMeaning = null;
        target.cardAssociate = null;
        target.ivAssociateCheck = null;
        target.cardCollocation = null;
        target.ivCollocationCheck = null;
        target.ivColVoice = null;
        target.ivColSpell = null;
        target.ivColMeaning = null;

        // Each listener is an anonymous class holding the activity. Removing all twelve stops the
        // views from keeping the activity reachable.
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131297833.setOnClickListener(null);
        view2131297833 = null;
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
    }
}
