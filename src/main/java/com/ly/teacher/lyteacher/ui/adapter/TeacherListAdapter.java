/*
 * Binds one row per assignment container: its name, a nested list of per-class scores that
 * collapses to two classes with an expand toggle, action buttons whose visibility depends on the
 * constructor flag or the push status, and an exam-type badge. The expanded state is kept on each
 * bean's openUp field, so a recycled row redraws in the state the user left it. Clicks on the
 * action ids are forwarded to the host through the base adapter's item-child listener.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TeacherListBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherListBean.ResultBean, BaseViewHolder> {

    /**
     * When true the update and correction-detail actions show on every row regardless of push
     * status.
     */
    private final boolean alwaysShowActions;

    public TeacherListAdapter(int layoutResId, @Nullable List<TeacherListBean.ResultBean> data, boolean alwaysShowActions) {
        super(layoutResId, data);

        this.alwaysShowActions = alwaysShowActions;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherListBean.ResultBean bean) {
        //班级名称
        helper.setText(R.id.tv_grade_class_name, bean.getContainerName());

        final List classScores = bean.getClassScores();
        // Owned by this row's ClassScoreAdapter; the toggle below clears and refills it in place
        // and then notifies that adapter.
        final List scoreAdapterData = new ArrayList<>();
        // With more than two classes, the toggle appears and only the first two are shown unless
        // the row is expanded. With two or fewer, all are shown and the toggle is hidden.
        if (classScores.size() > 2) {
            helper.setGone(R.id.tv_open_up, true);
            scoreAdapterData.addAll(bean.openUp ? classScores : classScores.subList(0, 2));
            // Label and arrow follow bean.openUp: expanded rows show "收起" (collapse) with an up
            // arrow, collapsed ones "展开" (expand) with a down arrow.
            helper.setText(R.id.tv_open_up, bean.openUp ? "收起" : "展开");
            ((TextView) helper.getView(R.id.tv_open_up)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, bean.openUp ? R.mipmap.arrow_up : R.mipmap.arrow_down, 0);
        } else {
            helper.setGone(R.id.tv_open_up, false);
            scoreAdapterData.addAll(classScores);
        }


        // With no class scores the whole score block is hidden and no nested list or toggle
        // listener is set.
        if (!scoreAdapterData.isEmpty()) {
            helper.setGone(R.id.score_ll, true);
            //分数
            RecyclerView rvTeacherClass = helper.getView(R.id.rv_teacher_class);
            // Each bind builds a fresh layout manager and adapter over this row's own list.
            rvTeacherClass.setLayoutManager(new LinearLayoutManager(mContext));
            final ClassScoreAdapter scoreAdapter = new ClassScoreAdapter(R.layout.item_teacher_class, scoreAdapterData);
            rvTeacherClass.setAdapter(scoreAdapter);

            //展开按钮
            final TextView openUp = helper.getView(R.id.tv_open_up);
            openUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle updates the nested list and label directly without rebinding the
                    // row, then flips bean.openUp after reading it; e.g. five classes collapse to
                    // the first two and expand back to five.
                    if (bean.openUp) {
                        //现在是展开，点击后收起
                        scoreAdapterData.clear();
                        scoreAdapterData.addAll(classScores.subList(0, 2));
                        scoreAdapter.notifyDataSetChanged();
                        openUp.setText("展开");
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // sized to its minimum dimensions first.
                        Drawable drawableLeft = mContext.getResources().getDrawable(
                                R.mipmap.arrow_down);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                                drawableLeft.getMinimumHeight());
                        openUp.setCompoundDrawables(null, null, drawableLeft, null);
                    } else {
                        scoreAdapterData.clear();
                        scoreAdapterData.addAll(classScores);
                        scoreAdapter.notifyDataSetChanged();
                        openUp.setText("收起");
                        Drawable drawableLeft = mContext.getResources().getDrawable(
                                R.mipmap.arrow_up);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                                drawableLeft.getMinimumHeight());
                        openUp.setCompoundDrawables(null, null, drawableLeft, null);

                    }

                    bean.openUp = !bean.openUp;

                }
            });
        } else {
            helper.setGone(R.id.score_ll, false);
        }


        // Each of these ids reaches the host's item-child click listener together with the row
        // position.
        helper.addOnClickListener(R.id.mTvPush2, R.id.mTvClassComplete, R.id.mTvPreRead, R.id.mTvMokao, R.id.tv_select_assign, R.id.tv_class_report, R.id.tv_preview_exam, R.id.tv_next) // the ids MokaoReportActivity and MiddleExamListActivity handle
                .addOnClickListener(R.id.ll_root)
                .addOnClickListener(R.id.tv_correct)
                .addOnClickListener(R.id.tv_update)
                .addOnClickListener(R.id.tv_correct_detail);

        //是否可以批阅、修改
        if (alwaysShowActions) {
            // Actions show when alwaysShowActions is set or pushStatus is 1; otherwise
            // setVisible(false) hides them but keeps their space.
            helper.setVisible(R.id.tv_update, true)
                    .setVisible(R.id.tv_correct_detail, true);
        } else if (bean.pushStatus == 1) {
            helper.setVisible(R.id.tv_update, true)
                    .setVisible(R.id.tv_correct_detail, true);
        } else {
            helper.setVisible(R.id.tv_update, false)
                    .setVisible(R.id.tv_correct_detail, false);
        }

        // examinationType 1 gets the "全卷" (full paper) badge with its own color and background;
        // any other value falls to the "听说" (listening and speaking) badge.
        if (bean.examinationType == 1) {//全卷
            helper.setText(R.id.tv_exam_type, "全卷")
                    .setTextColor(R.id.tv_exam_type, Color.parseColor("#1398FF"))
                    .setBackgroundRes(R.id.tv_exam_type, R.drawable.quanjuan);
        } else {//听说
            helper.setText(R.id.tv_exam_type, "听说")
                    .setTextColor(R.id.tv_exam_type, Color.parseColor("#FF7301"))
                    .setBackgroundRes(R.id.tv_exam_type, R.drawable.tingshuo);
        }
    }


}
