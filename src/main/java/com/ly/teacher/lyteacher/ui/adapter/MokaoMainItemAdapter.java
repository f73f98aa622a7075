/*
 * Binds one class score row inside an exam card: the class label, students with scores over the
 * total students, the score line and a pushed marker.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.TeacherListBean;

import java.util.List;

public class MokaoMainItemAdapter extends BaseQuickAdapter<TeacherListBean.ResultBean.ClassScoresBean, BaseViewHolder> {
    public MokaoMainItemAdapter(int layoutResId, @Nullable List<TeacherListBean.ResultBean.ClassScoresBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.ResultBean.ClassScoresBean item) {
        helper.setText(R.id.tv_class, item.getGradeName() + item.getClassName());
        helper.setText(R.id.tv_selectCount, item.getHasScoreStuCount() + "/" + item.getStudentTotal() + "人");

        // rankScore is multiplied by totalScore and rounded. For example, rankScore 0.85 with
        // totalScore 120 gives 102, shown as "102/120分"; a zero rankScore shows "-" in its place.
        double rankScore = item.getRankScore();
        double totalScore = item.getTotalScore();
        long v = Math.round(totalScore);
        if (rankScore != 0) {
            helper.setText(R.id.tv_score, Math.round(rankScore * totalScore) + "/" + v + "分");
        } else {
            helper.setText(R.id.tv_score, "-/" + v + "分");
        }

        // pushed equal to 1 shows iv_push; any other value hides it.
        if(item.pushed==1){
            helper.setVisible(R.id.iv_push,true);
        }else {
            helper.setVisible(R.id.iv_push,false);
        }
    }
}
