/*
 * Binds sub-question rows of an exam detail: an audio block, question text capped in width, an
 * optional Glide image, a play icon for the student's answer, and reference answers built as
 * TextViews at bind time. Callers feed two pieces of shared state, and both calls rebind the whole
 * list. setAnswerList supplies one reference-answer list per row. setImageResourse marks which row
 * is playing. Both work on layout positions shifted by one, so data index i pairs with layout
 * position i + 1.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubjectivityAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean,BaseViewHolder> {

    /**
     * Layout position of the row whose play icon shows playing; it is stored as the caller's
     * position plus one.
     */
    private int playPosition;
    /**
     * Which audio button is playing at playPosition; only 0 changes this adapter's icon.
     */
    private int leftOrRight;
    private List<List<ObjectAnswerContentBean.DataBean>> answerList = new ArrayList<>();

    public SubjectivityAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        LinearLayout standardAudio = helper.getView(R.id.ll_standard);
        // The standard-audio block appears only when the sub-question has an audio address.
        if (TextUtils.isEmpty(item.getQuestionAudio())){
            standardAudio.setVisibility(View.GONE);
        }else {
            standardAudio.setVisibility(View.VISIBLE);
        }

        TextView  tv_answerContent = helper.getView(R.id.tv_answerContent);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        tv_answerContent.setMaxWidth((int) (mScreenWidth*0.70666666666f));
        tv_answerContent.setText(item.getQuestionContent());
        // Registers iv_my_answer with the adapter's child click listener, so the caller can start
        // playback and then call setImageResourse.
        helper.addOnClickListener(R.id.iv_my_answer);

        ImageView iv_my_answer = helper.getView(R.id.iv_my_answer);
        // At the playing row, the playing image is set only when leftOrRight is 0; other values
        // leave the icon as it was bound before. Every other row resets to the idle image.
        if (playPosition == layoutPosition){
            if (leftOrRight == 0){
                iv_my_answer.setImageResource(R.mipmap.exam_complete_playing);
            }
        }else {
            iv_my_answer.setImageResource(R.mipmap.exam_complete_play);
        }
        ImageView imageView = helper.getView(R.id.iv_image);
        if (!TextUtils.isEmpty(item.getQuestionIamge())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getQuestionIamge()).into((ImageView) helper.getView(R.id.iv_image));
        }else {
            imageView.setVisibility(View.GONE);
        }

        LinearLayout ll_rightAnswer = helper.getView(R.id.ll_rightAnswer);
        // Recycled rows still hold TextViews added on an earlier bind, so they are removed before
        // new answers are appended.
        ll_rightAnswer.removeAllViews();
        if (answerList.size() > 0) {
            // The row at layout position p reads entry p - 1. With an empty list, no reference
            // answers are shown.
            List<ObjectAnswerContentBean.DataBean> dataBeans = answerList.get(layoutPosition - 1);
            for (int i = 0; i < dataBeans.size(); i++) {
                String questionAnswer = dataBeans.get(i).getQuestionAnswer();
                String  str = questionAnswer;
                if (!TextUtils.isEmpty(questionAnswer)) {
                    // Tabs, carriage returns and line feeds are stripped so each answer is shown
                    // as one run of text.
                    Pattern pattern = Pattern.compile("\t|\r|\n");
                    Matcher matcher = pattern.matcher(questionAnswer);
                    str = matcher.replaceAll("");
                }
                TextView tv = new TextView(mContext);
                SpannableString spannableString = new SpannableString("【参考答案" + (i + 1) + "】" + str);
                ForegroundColorSpan colorSpan = null;
                // The first and second answers get their own color resources; every later answer
                // shares a third.
                if (i == 0){
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2ed886));
                }else if (i == 1){
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_61a5f9));
                }else {
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f98f61));
                }
                // The span covers the label prefix "【参考答案N】": the first 7 characters for one-digit
                // numbers, and 8 from answer 10 on, where the number has two digits.
                if (i + 1 >= 10) {
                    spannableString.setSpan(colorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    spannableString.setSpan(colorSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannableString);
                // This text color applies to the whole view; the span above overrides it only on
                // the label.
                tv.setTextColor(mContext.getResources().getColor(R.color.color_858c96));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,0, DensityUtils.dp2px(mContext,8));
                ll_rightAnswer.addView(tv,layoutParams);

            }
        }
    }

    public void setImageResourse(int leftOrRight,int position,int playingPosition){
        this.leftOrRight = leftOrRight;
        playPosition = position + 1;
        notifyDataSetChanged();
    }

    public void setAnswerList(List<List<ObjectAnswerContentBean.DataBean>> answerList) {
        this.answerList = answerList;
        notifyDataSetChanged();
    }

}
