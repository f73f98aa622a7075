/*
 * Wires VocabularyListActivity's nineteen view fields to its layout with ButterKnife and routes
 * three click targets to onViewClicked. The constructor looks up each view under the root and
 * fails fast when an id is missing or has the wrong type. It keeps each clickable view so that
 * unbind can detach its listener. unbind may run once and nulls every field and listener.
 */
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

import com.ly.teacher.lyteacher.R;

public class VocabularyListActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; a null value here is how a second unbind is detected.
     */
    private VocabularyListActivity target;
    /**
     * Kept apart from target.ivBack, so the listener can still be removed if the activity
     * reassigns that field.
     */
    private View viewForIvBack;
    private View viewForTvClear;
    private View viewForTvSubmit;

    @UiThread
    public VocabularyListActivity_ViewBinding(VocabularyListActivity target) {
        // Uses the window's decor view as root, so the content view must already be set or every
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VocabularyListActivity_ViewBinding(VocabularyListActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the given field and method when the
        // id is absent; castView then requires an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewForIvBack = view;
        // The debounced listener ignores clicks that arrive while an earlier debounced click is
        // still pending on the main thread. It forwards to the constructor's target parameter, not
        // to the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llFilter1 = Utils.findRequiredViewAsType(source, R.id.ll_filter1, "field 'llFilter1'", LinearLayout.class);
        // The sv fields are bound as plain View with no type check, so any widget class in the
        // layout is accepted.
        target.svFilterUnit = Utils.findRequiredView(source, R.id.svFilterUnit, "field 'svFilterUnit'");
        target.llFilterUnit = Utils.findRequiredViewAsType(source, R.id.ll_filter_unit, "field 'llFilterUnit'", LinearLayout.class);
        target.svFilterYueDu = Utils.findRequiredView(source, R.id.svFilterYueDu, "field 'svFilterYueDu'");
        target.llFilterYueDu = Utils.findRequiredViewAsType(source, R.id.ll_filter_yue_du, "field 'llFilterYueDu'", LinearLayout.class);
        target.llFilter2 = Utils.findRequiredViewAsType(source, R.id.ll_filter2, "field 'llFilter2'", LinearLayout.class);
        target.svFilter3 = Utils.findRequiredView(source, R.id.svFilter3, "field 'svFilter3'");
        target.llFilter3 = Utils.findRequiredViewAsType(source, R.id.ll_filter3, "field 'llFilter3'", LinearLayout.class);
        target.svFilter4 = Utils.findRequiredView(source, R.id.svFilter4, "field 'svFilter4'");
        target.llFilter4 = Utils.findRequiredViewAsType(source, R.id.ll_filter4, "field 'llFilter4'", LinearLayout.class);
        target.llFilter5 = Utils.findRequiredViewAsType(source, R.id.ll_filter5, "field 'llFilter5'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.rvVocabulary = Utils.findRequiredViewAsType(source, R.id.rv_vocabulary, "field 'rvVocabulary'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        viewForTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three listeners call the same onViewClicked, so the view passed in is the only thing
        // that tells the clicks apart.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
        // The anonymous listeners hold the activity captured in the constructor, so removing them
        // is what breaks the reference from the view to the activity; nulling fields alone would
        // not.
        viewForIvBack.setOnClickListener(null);
        viewForIvBack = null;
        viewForTvClear.setOnClickListener(null);
        viewForTvClear = null;
        viewForTvSubmit.setOnClickListener(null);
        viewForTvSubmit = null;
    }
}
