/*
 * Renders each sub-question as a numbered row with its question image and a stack of reference
 * answers. On every bind, the answer container is emptied and refilled with one TextView per
 * answer. Each TextView is labelled with the answer's 1-based index and colored by that index. The
 * number prefix comes from the layout position, and Glide loads the image into the row's
 * ImageView.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.List;

public class PicAnswerAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    public PicAnswerAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        // The layout position is 0-based, so the first row reads "1. ".
        int layoutPosition = helper.getLayoutPosition();
        TextView tvPosition = helper.getView(R.id.tv_position);
        tvPosition.setText((layoutPosition+1)+". ");

        LinearLayout linearLayout = helper.getView(R.id.ll_answer_list);
        ImageView icSrc = helper.getView(R.id.ic_src);
        String imgSrc = item.getQuestionIamge();
        Glide.with(mContext).load(imgSrc).into(icSrc);

        List<ObjectAnswerContentBean.DataBean> answerList = item.getAnswerList();
        // Holders are recycled, so without this, answers from earlier bound items would pile up
        // below the current ones.
        linearLayout.removeAllViews();
        // getAnswerList() must return a non-null list; an empty list leaves the container empty.
        for (int i = 0; i < answerList.size(); i++) {
            TextView textView = new TextView(mContext);
            String questionAnswer = answerList.get(i).getQuestionAnswer();
            if (!TextUtils.isEmpty(questionAnswer)) {
                // Tabs, carriage returns and newlines are stripped so each answer stays on one
                // line after its label. An empty or null answer skips this step, and a null one is
                // concatenated as the text "null".
                questionAnswer = questionAnswer.replaceAll("\t|\r|\n", "");
            }
            SpannableString spannableString = new SpannableString("【参考答案"+(i+1)+"】"+questionAnswer);
            ForegroundColorSpan colorSpan;
            // The first answer (i=0) uses color_2ed886 and the second uses color_61a5f9. The third
            // and later ones, for example i=2, use color_f98f61.
            if (i==0){
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2ed886));
            }else if (i==1){
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_61a5f9));
            }else {
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f98f61));
            }

            // The span runs from 0 to the full length, so label and answer share one color. For
            // example, i=0 with answer "A" colors all of "【参考答案1】A".
            if ((i+1)<10){
                spannableString.setSpan(colorSpan,0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                spannableString.setSpan(colorSpan,0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }



            textView.setText(spannableString);
            // This color applies only where no span covers the text.
            textView.setTextColor(mContext.getResources().getColor(R.color.color_858c96));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds an 8dp bottom margin, converted to pixels, between answer lines.
            layoutParams.setMargins(0,0,0,DensityUtils.dp2px(mContext,8));
            linearLayout.addView(textView,layoutParams);
        }


    }
}
