/*
 * Looks up the views of the plan detail screen under a root view, stores typed references on the
 * PlanDetailActivity, and sends clicks on the back icon and the bottom view to its onViewClicked.
 * unbind reverses this by clearing those references and removing both listeners. A binding
 * instance supports exactly one unbind, and a second call throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PlanDetailActivity_ViewBinding implements Unbinder {
    private PlanDetailActivity target;

    private View view2131296690;

    private View view2131297000;

    @UiThread
    public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
        // The one-argument form searches the whole window, using the activity's decor view as the
        // root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is missing or has another type. The quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept only so unbind can later remove this listener; the activity field alone is not
        // enough, because unbind nulls it first.
        view2131296690 = view;
        // DebouncingOnClickListener filters clicks that repeat in quick succession before it calls
        // doClick, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvjoin, "field 'tvJoin'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvTitle'", TextView.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        // Bound without a type, so mViews stays a plain View and no cast check is done.
        target.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
        // The bottom view has no field on the activity, so this lookup exists only to attach the
        // click listener.
        view = Utils.findRequiredView(source, R.id.bottom, "method 'onViewClicked'");
        view2131297000 = view;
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
        PlanDetailActivity target = this.target;
        // Reading target into a local and then nulling the field makes any second unbind fail fast
        // here instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlHead = null;
        target.mRvLayout = null;
        target.tvJoin = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.ll_head = null;
        target.mViews = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so these
        // views no longer keep it reachable.
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
    }
}
