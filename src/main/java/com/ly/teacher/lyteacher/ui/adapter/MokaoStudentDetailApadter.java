/*
 * Lists the big questions of an exam for one student. Each row shows its 1-based rank, question
 * type name, total score and the student's score, on alternating row backgrounds.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.List;

public class MokaoStudentDetailApadter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean, BaseViewHolder> {


    public MokaoStudentDetailApadter(int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // The expression evaluates left to right, as int addition and then string concatenation,
        // so position 0 shows "1".
        helper.setText(R.id.tv_rank,layoutPosition+1+"");
        helper.setText(R.id.tv_tag,item.getQuestionTypeName());

        LinearLayout llRoot = helper.getView(R.id.ll_root);
        // Even positions get white and odd positions get color_1Ae6e6e6, which gives striped rows.
        if(layoutPosition%2==0){
            llRoot.setBackgroundResource(R.color.white);
        }else{
            llRoot.setBackgroundResource(R.color.color_1Ae6e6e6);
        }

        float bigQuestionScore = item.getBigQuestionScore();
        helper.setText(R.id.tv_totalScore,item.getBigQuestionTotalScore()+"");
        // Float concatenation shows whole values with a decimal, for example "8.0".
        helper.setText(R.id.tv_myScore,bigQuestionScore+"");
    }
}
