/*
 * Connects a MokaoClassCompeleteActivity's view fields to its layout. The constructor finds each
 * required view by id, checks it against the field's type, and assigns it; unbind nulls all those
 * fields. No click listeners are attached, so this binding keeps no views of its own, only the
 * target reference. That reference is cleared on unbind, and a second unbind throws.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import com.ly.teacher.lyteacher.R;

public class MokaoClassCompeleteActivity_ViewBinding implements Unbinder {
    /**
     * The only state held. It is set by the constructor and cleared by unbind.
     */
    private MokaoClassCompeleteActivity target;

    @UiThread
    public MokaoClassCompeleteActivity_ViewBinding(MokaoClassCompeleteActivity target) {
        // The window's decor view is the search root, so all seventeen ids must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MokaoClassCompeleteActivity_ViewBinding(MokaoClassCompeleteActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the description string names the field in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
        // A view at this id that is not an MPAndroidChart BarChart makes construction fail here.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recyclerType, "field 'recyclerType'", RecyclerView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        // tv_empty is bound like every other field; nothing here decides its visibility.
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
        target.recyclerStudent = Utils.findRequiredViewAsType(source, R.id.recyclerStudent, "field 'recyclerStudent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MokaoClassCompeleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind fails fast at the check above.
        this.target = null;
        // Nulling these fields drops the activity's references to its views once the binding is
        // released.
        target.mIvBack = null;
        target.mTvHead = null;
        target.mRlHead = null;
        target.mTvExamName = null;
        target.mTvTotalScore = null;
        target.mTvClassName = null;
        target.mTvCompleteCount = null;
        target.barChart = null;
        target.scrollView = null;
        target.recyclerType = null;
        target.ll_type = null;
        target.ll_two = null;
        target.ll_three = null;
        target.tv_empty = null;
        target.tv_one = null;
        target.tv_read = null;
        target.recyclerStudent = null;
    }
}
