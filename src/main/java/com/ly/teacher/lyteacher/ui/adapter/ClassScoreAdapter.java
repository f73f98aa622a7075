/*
 * Binds one class's score summary per row. A row shows grade plus class name, how many students
 * have a score out of the class total, a score line, and a dot that is visible only when the
 * item's pushed flag is 1.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TeacherListBean;

import java.util.List;

public class ClassScoreAdapter extends BaseQuickAdapter<TeacherListBean.ResultBean.ClassScoresBean, BaseViewHolder> {
    public ClassScoreAdapter(int layoutResId, @Nullable List<TeacherListBean.ResultBean.ClassScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.ResultBean.ClassScoresBean item) {
        helper.setText(R.id.name, "" + item.getGradeName() + item.getClassName());
        helper.setText(R.id.join_text, "" + item.getHasScoreStuCount() + "/" + item.getStudentTotal() + "人");
        double rankScore = item.getRankScore();
        double totalScore = item.getTotalScore();
        long totalScore1 = Math.round(totalScore);//四舍五入
        // rankScore is used as a fraction of the total score. With rankScore 0.85 and totalScore
        // 120 the line reads "102/120分". A rankScore of exactly 0 prints "-" in place of the first
        // number, and the total is always rounded to a whole number.
        if (rankScore != 0) {
            helper.setText(R.id.tv_text, "" + Math.round(rankScore * totalScore) + "/" + (totalScore1) + "分");
        } else {
            helper.setText(R.id.tv_text, "" + "-/" + (totalScore1) + "分");
        }
        if (item.pushed == 1) {
            helper.setVisible(R.id.dian, true);
        } else {
            helper.setVisible(R.id.dian, false);
        }
    }
}
