/*
 * Connects PushMiddleExamActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the activity's fields and attaches a listener to seven views that forwards taps
 * to onViewClicked. Each view with a listener is also kept in a field here, so unbind can detach
 * it. unbind may run only once; it clears the activity's fields and every listener so that no
 * views are held after teardown.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class PushMiddleExamActivity_ViewBinding implements Unbinder {
    private PushMiddleExamActivity target;

    private View view7f0905c2;
    private View view7f0901f9;
    private View view7f09020a;
    private View view7f0901b2;
    private View view7f090657;
    private View view7f09065f;
    private View view7f090679;

    @UiThread
    public PushMiddleExamActivity_ViewBinding(PushMiddleExamActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushMiddleExamActivity_ViewBinding(final PushMiddleExamActivity target, View source) {
        this.target = target;

        View view;
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // tv_end_time is both a bound field and a click target, so the same view is cast and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view7f0905c2 = view;
        // DebouncingOnClickListener guards against repeated taps being delivered together. Every
        // click passes the clicked view, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "field 'mIvRank' and method 'onViewClicked'");
        target.mIvRank = Utils.castView(view, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_score, "field 'mIvScore' and method 'onViewClicked'");
        target.mIvScore = Utils.castView(view, R.id.iv_score, "field 'mIvScore'", ImageView.class);
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Kept as a plain View, so no cast is applied.
        target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
        target.mView4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'mView4'", TextView.class);
        target.mView5 = Utils.findRequiredViewAsType(source, R.id.view_5, "field 'mView5'", LinearLayout.class);
        // These ids only take clicks and fill no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f090657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onViewClicked'");
        view7f09065f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
        view7f090679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushMiddleExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvLayout = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvEndTime = null;
        target.mIvRank = null;
        target.mIvScore = null;
        target.mView3 = null;
        target.mView4 = null;
        target.mView5 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0901f9.setOnClickListener(null);
        this.view7f0901f9 = null;
        this.view7f09020a.setOnClickListener(null);
        this.view7f09020a = null;
        this.view7f0901b2.setOnClickListener(null);
        this.view7f0901b2 = null;
        this.view7f090657.setOnClickListener(null);
        this.view7f090657 = null;
        this.view7f09065f.setOnClickListener(null);
        this.view7f09065f = null;
        this.view7f090679.setOnClickListener(null);
        this.view7f090679 = null;
    }
}
