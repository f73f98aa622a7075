/*
 * Binds the activity's view fields by id and routes clicks on view_3, view_5, tv_push and back to
 * onViewClicked. Utils.findRequiredView throws if an id is absent, so every one of these ids must
 * exist in the inflated layout. The clickable views are also held here, so unbind can detach their
 * listeners after the activity's fields are nulled. back has no field on the activity and is kept
 * only in backView.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class PushEasyPracticeActivity_ViewBinding implements Unbinder {
    private PushEasyPracticeActivity target;

    private View mView3;

    private View mView5;

    private View mTvPush;

    private View backView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs.
     */
    @UiThread
    public PushEasyPracticeActivity_ViewBinding(PushEasyPracticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushEasyPracticeActivity_ViewBinding(final PushEasyPracticeActivity target, View source) {
        this.target = target;

        target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
        target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", LinearLayout.class);
        target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.view_3, "field 'mView3' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before storing it in the target.
        // The raw View is kept here for unbind.
        target.mView3 = Utils.castView(view, R.id.view_3, "field 'mView3'", LinearLayout.class);
        mView3 = view;
        // DebouncingOnClickListener drops a click that follows right after one already handled, so a
        // quick double tap on tv_push does not run submitPush twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_5, "field 'mView5' and method 'onViewClicked'");
        target.mView5 = Utils.castView(view, R.id.view_5, "field 'mView5'", LinearLayout.class);
        mView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mView6 = Utils.findRequiredView(source, R.id.view_6, "field 'mView6'");
        target.mRvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRvLayout'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onViewClicked'");
        target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
        mTvPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        // This is a click-only binding: no field is set on the target.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every bound field and click listener. target is nulled first, so a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PushEasyPracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTvName = null;
        target.mView1 = null;
        target.mView2 = null;
        target.mTvStartTime = null;
        target.mView3 = null;
        target.mView4 = null;
        target.mTvEndTime = null;
        target.mView5 = null;
        target.mView6 = null;
        target.mRvLayout = null;
        target.mTvPush = null;
        target.mTvDuration = null;

        // Listeners are removed through the locally held views, because the target's fields were
        // just nulled; this drops each listener's reference to the activity.
        mView3.setOnClickListener(null);
        mView3 = null;
        mView5.setOnClickListener(null);
        mView5 = null;
        mTvPush.setOnClickListener(null);
        mTvPush = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
