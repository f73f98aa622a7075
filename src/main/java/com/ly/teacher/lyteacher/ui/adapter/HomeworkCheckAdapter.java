/*
 * Fills one homework-check card per class, showing the homework and writing titles, the grade and
 * class name, the end date, and how many students have submitted out of the total.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;

import java.util.List;

public class HomeworkCheckAdapter extends BaseQuickAdapter<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean, BaseViewHolder> {


    public HomeworkCheckAdapter(int layoutResId, @Nullable List<GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCheckHomeworkBean.DataBean.HomeworkCheckClasslistBean item) {

        // The end time keeps only its first ten characters, which drops whatever follows the date
        // part. The finished count is all minus not submitted: 30 and 4 show "26" and "/30".
        helper.setText(R.id.tv_homework_title, item.HomeworkTitle)
                .setText(R.id.tv_writing_title, item.WritingTitle)
                .setText(R.id.tv_class_name, item.getGradeName() + item.getClassName())
                .setText(R.id.tv_end_time, "截止日期:" + item.EndTime.substring(0, 10))
                .setText(R.id.tv_finish_homework, "" + (item.getAllCount() - item.getNotSubmitCount()))
                .setText(R.id.tv_homework, "/" + item.getAllCount());


    }
}
