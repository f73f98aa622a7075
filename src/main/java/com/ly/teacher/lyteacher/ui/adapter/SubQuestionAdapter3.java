/*
 * Binds sub-question rows with a 1-based index, styled question text and an optional image that
 * opens a full-size view when tapped. A right-answer block is shown only when the item asks for it
 * and the adapter's questionType is not 3.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.util.List;

public class SubQuestionAdapter3 extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    private final int questionType;

    public SubQuestionAdapter3(int layoutResId, @Nullable List<SubQuestionListBean> data, int questionType) {
        super(layoutResId, data);
        this.questionType = questionType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_index = helper.getView(R.id.tv_index);
        TextView tv_content = helper.getView(R.id.tv_name);
        ImageView iv_content = helper.getView(R.id.iv_content);
        LinearLayout ll_rightAnswer = helper.getView(R.id.ll_rightAnswer);

        TextView tv_rightAnswer_content = helper.getView(R.id.tv_rightAnswer_content);
        // The right answer text is filled in even while its block is hidden, so showing it needs
        // only a visibility change.
        AppUtils.setStyledText(item.getRightAnswer(), tv_rightAnswer_content);
        // Numbering is the layout position plus one, so the first row reads "1. ".
        tv_index.setText((position + 1) + ". ");

        String question_content = item.getQuestionContent();
        // Empty or null question text hides the text view, so rows with only an image show no
        // blank line.
        if (TextUtils.isEmpty(question_content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            AppUtils.setStyledText(question_content, tv_content);
        }
        String questionIamge = item.getQuestionIamge();
        if (TextUtils.isEmpty(questionIamge)) {
            iv_content.setVisibility(View.GONE);
        } else {
            iv_content.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(questionIamge).into(iv_content);
            // The tap listener is set only when an image exists; rows without an image hide the
            // view, so a listener left by a recycled row cannot be tapped.
            iv_content.setOnClickListener(v -> {
                BigPicActivity.start(mContext, questionIamge);
            });
        }

        // questionType 3 never shows the right answer, whatever the item's flag says.
        if (item.isShowAnswer() && questionType != 3) {
            ll_rightAnswer.setVisibility(View.VISIBLE);
        } else {
            ll_rightAnswer.setVisibility(View.GONE);
        }
    }
}
