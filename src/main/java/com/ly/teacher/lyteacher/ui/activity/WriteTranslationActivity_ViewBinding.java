/*
 * Binds WriteTranslationActivity's eighteen view fields and eight click targets with ButterKnife.
 * Construction looks up each required id under the root and type-checks the fields that have a
 * concrete type. Each click target gets a debounced listener that forwards to the single
 * onViewClicked, and every clickable view is also kept in a private field. unbind reverses this
 * exactly once: it clears the target reference, sets all eighteen fields to null, then detaches
 * and drops the eight listeners.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ly.teacher.lyteacher.R;

public class WriteTranslationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards, which unbind uses
     * to reject a repeat call.
     */
    private WriteTranslationActivity target;
    private View viewForTvBack;
    private View viewForTvClass;
    private View viewForLlType;
    private View viewForTvLayout;
    private View viewForTvClear;
    private View viewForRlBottom;
    private View viewForView;
    /**
     * Tracks the click-only view bound by id_732, which has no matching field on the activity.
     */
    private View extraClickView;

    @UiThread
    public WriteTranslationActivity_ViewBinding(WriteTranslationActivity target) {
        // Decor-view root: lookups only succeed once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteTranslationActivity_ViewBinding(WriteTranslationActivity target, View source) {
        this.target = target;

        // Bound as a plain View without castView, so any widget type under view1 is accepted.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        // The lookup throws IllegalStateException with this description when tv_back is missing,
        // and the cast then requires an ImageView.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
        viewForTvBack = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is
        // still pending on the main thread. It forwards to the constructor's target, not to the
        // field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable lookup reassigns the shared local view, so its tracking field must be set
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
        target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        viewForTvClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
        target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        viewForLlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found by type in one call, with no listener and no tracking
        // field.
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTvLayout, "field 'mTvLayout' and method 'onViewClicked'");
        target.mTvLayout = Utils.castView(view, R.id.mTvLayout, "field 'mTvLayout'", TextView.class);
        viewForTvLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        viewForTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onViewClicked'");
        target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        viewForRlBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // to_main is stored in mView as an untyped View and is also a click target.
        view = Utils.findRequiredView(source, R.id.to_main, "field 'mView' and method 'onViewClicked'");
        target.mView = view;
        viewForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SwipeRefreshLayout.class);
        target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", LinearLayout.class);
        target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
        // Only a method is bound here, so a failed lookup message names onViewClicked alone, and
        // nothing is written into the activity.
        view = Utils.findRequiredView(source, R.id.id_732, "method 'onViewClicked'");
        extraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Eight views share this handler, so the activity can tell them apart only by the
                // view argument.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteTranslationActivity target = this.target;
        // Guards against a double unbind; the second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here. Adding a field on one side without
        // the other leaves a view reachable from the activity.
        target.mView1 = null;
        target.mTvBack = null;
        target.mTvClass = null;
        target.mLlType = null;
        target.mRvLayout = null;
        target.mTvCount = null;
        target.mTvTime = null;
        target.mTvLayout = null;
        target.mTvClear = null;
        target.mTvType = null;
        target.mRlBottom = null;
        target.mView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLlLocation = null;
        target.mSrlLayout = null;
        target.mLlList = null;
        target.mRvShop = null;
        // Listeners are removed through the tracked views because they capture the activity, which
        // would otherwise stay reachable from the view tree.
        viewForTvBack.setOnClickListener(null);
        viewForTvBack = null;
        viewForTvClass.setOnClickListener(null);
        viewForTvClass = null;
        viewForLlType.setOnClickListener(null);
        viewForLlType = null;
        viewForTvLayout.setOnClickListener(null);
        viewForTvLayout = null;
        viewForTvClear.setOnClickListener(null);
        viewForTvClear = null;
        viewForRlBottom.setOnClickListener(null);
        viewForRlBottom = null;
        viewForView.setOnClickListener(null);
        viewForView = null;
        extraClickView.setOnClickListener(null);
        extraClickView = null;
    }
}
