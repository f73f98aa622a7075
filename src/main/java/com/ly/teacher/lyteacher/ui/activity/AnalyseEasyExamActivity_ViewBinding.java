/*
 * Connects AnalyseEasyExamActivity's ButterKnife fields to views found under a root view and
 * routes clicks on the back, analyse and rank views to the activity's onViewClicked. The
 * constructor fills every field and fails on a missing view or a wrong type. It keeps the three
 * clickable views so that unbind can later remove their listeners and null out every field it set.
 * unbind may be called only once.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

/**
 * AnalyseEasyExamActivity_ViewBinding
 */

public class AnalyseEasyExamActivity_ViewBinding implements Unbinder {
    private AnalyseEasyExamActivity target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View viewIvBack;
    private View viewTvAnalyse;
    private View viewTvRank;

    @UiThread
    public AnalyseEasyExamActivity_ViewBinding(AnalyseEasyExamActivity target) {
        // Uses the window's decor view as the root, so views are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnalyseEasyExamActivity_ViewBinding(final AnalyseEasyExamActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener filters repeated clicks in quick succession, then forwards to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_analyse, "field 'mTvAnalyse' and method 'onViewClicked'");
        target.mTvAnalyse = Utils.castView(view, R.id.tv_analyse, "field 'mTvAnalyse'", TextView.class);
        viewTvAnalyse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rank, "field 'mTvRank' and method 'onViewClicked'");
        target.mTvRank = Utils.castView(view, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        viewTvRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalyseEasyExamActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRlHead = null;
        target.mRvLayout = null;
        target.mTvAnalyse = null;
        target.mTvNull = null;
        target.mTvRank = null;
        target.srl_layout = null;

        // Removing the listeners drops the views' references back to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAnalyse.setOnClickListener(null);
        viewTvAnalyse = null;
        viewTvRank.setOnClickListener(null);
        viewTvRank = null;
    }
}
