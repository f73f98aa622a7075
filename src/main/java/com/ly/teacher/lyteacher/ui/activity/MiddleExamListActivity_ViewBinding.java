/*
 * Connects a MiddleExamListActivity to its layout. The constructor finds each required view by id,
 * checks and casts it to the field's type, and assigns it to the activity. The back icon, the
 * ll_top bar and the to_main view get debounced click listeners that call target.onViewClicked.
 * Those three views are also kept in this object's own fields, so unbind can detach their
 * listeners after nulling the activity's view fields. unbind works once; a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ly.teacher.lyteacher.R;

public class MiddleExamListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MiddleExamListActivity target;
    private View view7f0901b2;
    private View view7f090304;
    private View view7f090717;

    @UiThread
    public MiddleExamListActivity_ViewBinding(MiddleExamListActivity target) {
        // Searches from the window's decor view, so each id must be present in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MiddleExamListActivity_ViewBinding(final MiddleExamListActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.view7f0901b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        // ll_top is both stored as mLlTop and made clickable, and its listener toggles the level
        // dialog through onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onViewClicked'");
        target.mLlTop = Utils.castView(view2, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        this.view7f090304 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerUnit = Utils.findRequiredViewAsType(source, R.id.recycler_unit, "field 'mRecyclerUnit'", RecyclerView.class);
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        target.mSwipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh_layout, "field 'mSwipRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvDialog = Utils.findRequiredViewAsType(source, R.id.rv_dialog, "field 'mRvDialog'", RecyclerView.class);
        // to_main is kept twice: as the activity's mView, and in view7f090717 so unbind can still
        // remove its listener after mView is nulled.
        View view3 = Utils.findRequiredView(source, R.id.to_main, "field 'mView' and method 'onViewClicked'");
        target.mView = view3;
        this.view7f090717 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These lookups throw if ll_dialog or tv_name is missing, even though they come after the
        // listeners are attached.
        target.mLlDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'mLlDialog'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiddleExamListActivity target = this.target;
        if (target == null) {
            // Hit when unbind runs a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvBack = null;
        target.mTvHead = null;
        target.mRlHead = null;
        target.mIvLeft = null;
        target.mLlTop = null;
        target.mRecyclerUnit = null;
        target.mRvLayout = null;
        target.mSwipRefreshLayout = null;
        target.mRvDialog = null;
        target.mView = null;
        target.mLlDialog = null;
        target.mTvName = null;
        // Removing the listeners drops the anonymous listeners that capture the activity, so the
        // views stop referencing it.
        this.view7f0901b2.setOnClickListener(null);
        this.view7f0901b2 = null;
        this.view7f090304.setOnClickListener(null);
        this.view7f090304 = null;
        this.view7f090717.setOnClickListener(null);
        this.view7f090717 = null;
    }
}
