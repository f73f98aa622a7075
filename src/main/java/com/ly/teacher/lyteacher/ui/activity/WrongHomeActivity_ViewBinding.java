package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the header, tabs and pager; only the back icon gets a click listener, which goes to
 * onViewClicked.
 */
public class WrongHomeActivity_ViewBinding implements Unbinder {
    private WrongHomeActivity target;
    private View viewForIvBack;
    @UiThread
    public WrongHomeActivity_ViewBinding(WrongHomeActivity target) {
        // The decor view is the lookup root, so the content layout must exist first; a missing or
        // mistyped view throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongHomeActivity_ViewBinding(WrongHomeActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, 2131296690, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, 2131296690, "field 'mIvBack'", ImageView.class);
        viewForIvBack = view;
        // Repeat clicks are ignored until the main thread re-enables debouncing, so finish() runs
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297972, "field 'mTvTitle'", TextView.class);
        target.mClickRlHead = Utils.findRequiredViewAsType(source, 2131296444, "field 'mClickRlHead'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, 2131297543, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131298087, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongHomeActivity target = this.target;
        // Unbinding twice throws; the listener is removed so it no longer holds the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mClickRlHead = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        viewForIvBack.setOnClickListener(null);
        viewForIvBack = null;
    }
}
