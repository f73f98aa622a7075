/*
 * Binds sub-question rows that show an optional audio section, question text capped in width, a
 * play/stop icon, an optional image and numbered reference answers. setAnswerLists and
 * setSelection store state and rebind every row. Both read positions shifted by one: selection is
 * stored as position + 1, and answers are read at layout position - 1. This lines a row's layout
 * position up with its data index when rows start at layout position 1.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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

public class BlankOptionAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean, BaseViewHolder> {
    /**
     * Stored already shifted by one so it can be compared directly with a row's layout position.
     */
    private int selectedPosition;
    /**
     * A value of 0 on the selected row shows the stop icon; any other value shows the play icon.
     */
    private int selectedOption;
    /**
     * Holds one list of reference answers per sub-question row, indexed by layout position minus
     * one; it stays empty until setAnswerLists.
     */
    private List<List<ObjectAnswerContentBean.DataBean>> answerLists = new ArrayList<>();


    public BlankOptionAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean bean) {
        int position = helper.getLayoutPosition();
        LinearLayout questionAudio = helper.getView(R.id.question_audio);
        String questionAudioStr = bean.getQuestionAudio();
        if (TextUtils.isEmpty(questionAudioStr)) {
            questionAudio.setVisibility(View.GONE);
        } else {
            questionAudio.setVisibility(View.VISIBLE);
        }
        TextView questionContent = helper.getView(R.id.question_content);

        // 动态设置小题内容maxWidth
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The text is capped at about 70.7 percent of the screen width, so a screen 1080 pixels
        // wide gives (int) 763.2, which is 763 pixels.
        int maxWidth = (int) (screenWidth * 0.70666665F);
        questionContent.setMaxWidth(maxWidth);
        questionContent.setText(bean.getQuestionContent());
        helper.addOnClickListener(R.id.play_btn);
        ImageView playBtn = helper.getView(R.id.play_btn);
        // Only the selected row can show the stop icon; every other row gets the play icon so a
        // recycled view does not keep a stale one.
        if (selectedPosition == position) {
            if (selectedOption == 0) {
                playBtn.setImageResource(R.mipmap.icon_stop_audio);
            } else {
                playBtn.setImageResource(R.mipmap.icon_play_audio);
            }
        } else {
            playBtn.setImageResource(R.mipmap.icon_play_audio);
        }

        final ImageView questionImage = helper.getView(R.id.question_image);
        String questionIamge = bean.getQuestionIamge();
        if (!TextUtils.isEmpty(questionIamge)) {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(questionIamge)
                    .into((ImageView) helper.getView(R.id.question_image));
        } else {
            questionImage.setVisibility(View.GONE);
        }
        LinearLayout answerContainer = helper.getView(R.id.content_container);
        // Cleared on every bind because the answer TextViews are added by hand and would otherwise
        // pile up in recycled rows.
        answerContainer.removeAllViews();
        if (answerLists.size() > 0) {
            // Once answers are set, each bound row needs a matching list at layout position - 1,
            // so row 1 reads index 0.
            List<ObjectAnswerContentBean.DataBean> dataBeans = answerLists.get(position - 1);
            for (int i = 0; i < dataBeans.size(); i++) {
                String questionAnswer = dataBeans.get(i).getQuestionAnswer();
                if (!TextUtils.isEmpty(questionAnswer)) {
                    // Strips tabs, carriage returns and newlines so each reference answer stays on
                    // one line.
                    Pattern p = Pattern.compile("\t|\r|\n");
                    Matcher m = p.matcher(questionAnswer);
                    questionAnswer = m.replaceAll("");
                }
                TextView textView = new TextView(mContext);
                // For i = 0 the label "【参考答案1】" is seven characters, which is exactly the range
                // the colour span covers.
                SpannableString spannableString = new SpannableString("【参考答案" + (i + 1) + "】" + questionAnswer);
                ForegroundColorSpan colorSpan;
                // The first label is red, the second uses direction_color, and every later one
                // uses green488; the answer text after it keeps the describe colour.
                if (i == 0) {
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red));
                } else if (i == 1){
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.direction_color));
                } else {
                    colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green488));
                }
                // Two-digit numbers make the label one character longer
                if (i + 1 >= 10) {
                    spannableString.setSpan(colorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(colorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
                textView.setTextColor(mContext.getResources().getColor(R.color.et_textColor_describe));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Adds an 8 dp gap below each answer.
                layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 8.0F));
                answerContainer.addView(textView, layoutParams);
            }
        }
    }

    public void setAnswerLists(List<List<ObjectAnswerContentBean.DataBean>> answerList) {
        this.answerLists = answerList;
        // Rebinds every row so all of them pick up their new answer lists.
        notifyDataSetChanged();
    }

    public void setSelection(int playType,int position, int SelectAdapterPosition) {
        selectedOption = playType;
        // Adds one so the value matches layout positions in convert, and the playType becomes the
        // icon choice.
        selectedPosition = position + 1;
        notifyDataSetChanged();
    }
}
