package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views by id and routes clicks on ivBack, tvClear and tvSubmit to
 * onViewClicked; unbind() reverses all of it once.
 */
public class VocabularyListActivity_ViewBinding implements Unbinder {
    private VocabularyListActivity target;
    private View viewForIvBack;
    private View viewForTvClear;
    private View viewForTvSubmit;

    @UiThread
    public VocabularyListActivity_ViewBinding(VocabularyListActivity target) {
        // Views are looked up under the window's decor view, so the content layout must already be
        // set, otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VocabularyListActivity_ViewBinding(VocabularyListActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type in castView, throws IllegalStateException
        // naming the field, so the layout and these fields must stay in step.
        View view = Utils.findRequiredView(source, 2131296690, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, 2131296690, "field 'ivBack'", ImageView.class);
        // Kept only so unbind() can remove the listener, which holds the activity.
        viewForIvBack = view;
        // Clicks are ignored until the main thread runs a posted re-enable, so a fast double tap
        // on any bound button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilter1 = Utils.findRequiredViewAsType(source, 2131296912, "field 'llFilter1'", LinearLayout.class);
        target.svFilterUnit = Utils.findRequiredView(source, 2131297534, "field 'svFilterUnit'");
        target.llFilterUnit = Utils.findRequiredViewAsType(source, 2131296917, "field 'llFilterUnit'", LinearLayout.class);
        target.svFilterYueDu = Utils.findRequiredView(source, 2131297535, "field 'svFilterYueDu'");
        target.llFilterYueDu = Utils.findRequiredViewAsType(source, 2131296918, "field 'llFilterYueDu'", LinearLayout.class);
        target.llFilter2 = Utils.findRequiredViewAsType(source, 2131296913, "field 'llFilter2'", LinearLayout.class);
        target.svFilter3 = Utils.findRequiredView(source, 2131297532, "field 'svFilter3'");
        target.llFilter3 = Utils.findRequiredViewAsType(source, 2131296914, "field 'llFilter3'", LinearLayout.class);
        target.svFilter4 = Utils.findRequiredView(source, 2131297533, "field 'svFilter4'");
        target.llFilter4 = Utils.findRequiredViewAsType(source, 2131296915, "field 'llFilter4'", LinearLayout.class);
        target.llFilter5 = Utils.findRequiredViewAsType(source, 2131296916, "field 'llFilter5'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, 2131296559, "field 'etSearch'", EditText.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, 2131297979, "field 'tvTotalCount'", TextView.class);
        target.rvVocabulary = Utils.findRequiredViewAsType(source, 2131297429, "field 'rvVocabulary'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131297539, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, 2131297919, "field 'tvSelectedCount'", TextView.class);
        view = Utils.findRequiredView(source, 2131297677, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, 2131297677, "field 'tvClear'", TextView.class);
        viewForTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297944, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, 2131297944, "field 'tvSubmit'", TextView.class);
        viewForTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VocabularyListActivity target = this.target;
        // A second unbind() throws, because target is cleared just below before anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.llFilter1 = null;
        target.svFilterUnit = null;
        target.llFilterUnit = null;
        target.svFilterYueDu = null;
        target.llFilterYueDu = null;
        target.llFilter2 = null;
        target.svFilter3 = null;
        target.llFilter3 = null;
        target.svFilter4 = null;
        target.llFilter4 = null;
        target.llFilter5 = null;
        target.etSearch = null;
        target.tvTotalCount = null;
        target.rvVocabulary = null;
        target.swipeRefresh = null;
        target.tvSelectedCount = null;
        target.tvClear = null;
        target.tvSubmit = null;
        // Removing the listeners ends the views' hold on the activity through the click callbacks.
        viewForIvBack.setOnClickListener(null);
        viewForIvBack = null;
        viewForTvClear.setOnClickListener(null);
        viewForTvClear = null;
        viewForTvSubmit.setOnClickListener(null);
        viewForTvSubmit = null;
    }
}
