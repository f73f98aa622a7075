/*
 * Connects JoinPlanActivity's annotated view fields to views found by id under a root view, and
 * wires the back and join views to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set. unbind nulls every field and
 * removes both click listeners, and the binding can be cleared only once.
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
import com.ly.teacher.lyteacher.widget.MyScrollView;

public class JoinPlanActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private JoinPlanActivity target;

    /**
     * Back button, kept so unbind can remove its listener.
     */
    private View views;

    /**
     * Join button, kept so unbind can remove its listener.
     */
    private View views2;

    @UiThread
    public JoinPlanActivity_ViewBinding(JoinPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinPlanActivity_ViewBinding(final JoinPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent
        // from the layout, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        views = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which tells back from join by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
        target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // view1 and views are bound as plain View, so no type check is made for them.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
        target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", MyScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
        target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
        views2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
        target.mRlPlan = Utils.findRequiredViewAsType(source, R.id.rl_plan, "field 'mRlPlan'", RelativeLayout.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinPlanActivity target = this.target;
        // A second call throws here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvBack = null;
        target.mRlHead = null;
        target.mTvContent = null;
        target.mRvClass = null;
        target.mView = null;
        target.mTvTime = null;
        target.mView1 = null;
        target.mRvPlan = null;
        target.mSvLayout = null;
        target.mTvJoin = null;
        target.mTvTitle = null;
        target.mRlBottom = null;
        target.mLlClass = null;
        target.mRlPlan = null;
        target.mRlContent = null;
        target.mViews = null;
        // The listeners are removed so these views no longer reach the activity through the
        // forwarding callbacks.
        views.setOnClickListener(null);
        views = null;
        views2.setOnClickListener(null);
        views2 = null;
    }
}
