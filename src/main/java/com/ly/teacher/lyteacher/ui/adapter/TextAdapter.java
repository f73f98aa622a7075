/*
 * Binds numbered question rows: a one-based number, styled question text hidden when empty, an
 * optional image that opens BigPicActivity on tap, and a styled right answer inside an answer
 * block. The answer block shows only when the item's isShowAnswer flag is set and the adapter's
 * questionType is not 3, so type 3 never shows answers.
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

public class TextAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the value 3 hides every answer block.
     */
    private final int questionType;

    public TextAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data,int questionType) {
        super(layoutResId, data);
        this.questionType = questionType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // Numbering follows layout position, so the first row shows "1. ".
        int position = helper.getLayoutPosition();
        TextView tvPosition = helper.getView(R.id.tv_position);
        TextView tvContent = helper.getView(R.id.tv_name);
        ImageView ivSrc = helper.getView(R.id.iv_src);
        final LinearLayout llAnswer = helper.getView(R.id.ll_answer);
        final TextView tvAnswer = helper.getView(R.id.tv_answer);

        // The answer text is set on every bind, even when its block ends up hidden.
        AppUtils.setStyledText(item.getRightAnswer(),tvAnswer);
        tvPosition.setText((position + 1) + ". ");

        final String content = item.getQuestionContent();
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
            AppUtils.setStyledText(content,tvContent);
        }

        final String src = item.getQuestionIamge();
        if (TextUtils.isEmpty(src)){
            ivSrc.setVisibility(View.GONE);
        }else {
            ivSrc.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(src).into(ivSrc);
            // The lambda captures this row's src, so each row opens its own image.
            ivSrc.setOnClickListener(v -> {
                //放大图片
                BigPicActivity.start(mContext,src);
            });
        }


        if (!item.isShowAnswer() || questionType == 3) {
            llAnswer.setVisibility(View.GONE);
        }else {
            llAnswer.setVisibility(View.VISIBLE);
        }
    }
}
