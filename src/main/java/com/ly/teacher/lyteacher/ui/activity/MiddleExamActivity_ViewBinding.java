/*
 * Connects a MiddleExamActivity to its view hierarchy. The constructor looks up each required view
 * by id, checks and casts it to the field's type, and stores it on the activity. The back icon,
 * the location text and the to_main view each get a debounced click listener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls the activity's view fields and detaches the
 * three listeners. It may run only once per binding, because the cleared target makes any later
 * call throw.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.widget.bannerview.BannerViewPager;

public class MiddleExamActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; a null value marks the binding as already cleared.
     */
    private MiddleExamActivity target;
    /**
     * The three view fields keep the clickable views so unbind can remove the listeners the
     * constructor attached.
     */
    private View view7f0901b2;
    private View view7f09060d;
    private View view7f090717;

    @UiThread
    public MiddleExamActivity_ViewBinding(MiddleExamActivity target) {
        // The window's decor view is the search root, so every bound id must exist somewhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiddleExamActivity_ViewBinding(final MiddleExamActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.view7f0901b2 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
        target.mTvLocation = Utils.castView(view2, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        this.view7f09060d = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // Stored as a plain View with no cast, so any widget type at this id is accepted.
        target.mViews = Utils.findRequiredView(source, R.id.views, "field 'mViews'");
        // to_main gets only a click handler here; it is not assigned to any field on the activity.
        View view3 = Utils.findRequiredView(source, R.id.to_main, "method 'onViewClicked'");
        this.view7f090717 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MiddleExamActivity target = this.target;
        // A second call lands here, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRlHead = null;
        target.mTvLocation = null;
        target.mTvTime = null;
        target.mBanner = null;
        target.mRvLayout = null;
        target.mLlLocation = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViews = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        this.view7f0901b2.setOnClickListener(null);
        this.view7f0901b2 = null;
        this.view7f09060d.setOnClickListener(null);
        this.view7f09060d = null;
        this.view7f090717.setOnClickListener(null);
        this.view7f090717 = null;
    }
}
