/*
 * Binds WrongHomeActivity's five annotated views with ButterKnife and routes clicks on iv_back to
 * onViewClicked. The constructor requires every id to exist under the root with the declared type
 * and otherwise throws with the given description. unbind may run once; it nulls the fields and
 * removes the one listener, so the view tree stops referencing the activity.
 */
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
import com.ly.teacher.lyteacher.R;

public class WrongHomeActivity_ViewBinding implements Unbinder {
    private WrongHomeActivity target;
    /**
     * Only iv_back has a listener, so this is the single view that unbind must detach.
     */
    private View viewForIvBack;
    @UiThread
    public WrongHomeActivity_ViewBinding(WrongHomeActivity target) {
        // The root is the decor view, so binding has to follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongHomeActivity_ViewBinding(WrongHomeActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewForIvBack = view;
        // The debounced listener forwards to the activity captured here, and it ignores clicks
        // that land before an earlier debounced click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mClickRlHead = Utils.findRequiredViewAsType(source, R.id.click_rl_head, "field 'mClickRlHead'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongHomeActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, since target is already null.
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
