/*
 * Lists sub-questions with a check mark that follows each item's isChoose flag.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;

import java.util.List;

public class SubQuestionAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    public SubQuestionAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // The label is the question index plus its content. When the content is empty or null, the
        // right answer is used instead, so index 3 with no content and answer "B" shows "3.B".
        helper.setText(R.id.question_name, "" + (!TextUtils.isEmpty(item.getQuestionContent()) ? (item.questionIndex + "." + item.getQuestionContent()) : (item.questionIndex + "." + item.getRightAnswer())));
        if (item.isChoose) {
            helper.setImageResource(R.id.question_choose, R.mipmap.check_green);
        } else {
            helper.setImageResource(R.id.question_choose, R.mipmap.uncheck_green);
        }
    }

}
