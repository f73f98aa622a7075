/*
 * Binds one row per scored sub-question and chooses its layout by question type: star ratings for
 * some types, a right/wrong verdict with a nested option list for choice-like types, option text
 * and answers for type 36, and a rounded score percentage otherwise. Playback state lives in the
 * adapter: the host calls setMaxProgress and updateSelection, and convert then paints the selected
 * row's icons, progress bar and time text. Several child views are registered for click and
 * long-click so the host's item-child listeners receive them.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.StudentQuestionDetailBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean, BaseViewHolder> {


    /**
     * Holds the parsed options of the last choice-like row bound; other row types leave it
     * untouched.
     */
    private List<String> options = new ArrayList<>();
    /**
     * One list shared by every ChoiceOptionAdapter this adapter creates; nothing here adds to it.
     */
    private List<String> selectedAnswers = new ArrayList<>();
    /**
     * -1 matches no layout position, so until updateSelection runs no row gets the playback
     * styling.
     */
    private int selectedPosition = -1;
    /**
     * Reassigned on every bind, so it refers to the bar of whichever row was bound most recently.
     */
    private ProgressBar progressBar;
    /**
     * When true the selected row shows listen/play icons and, if a length is known, its progress.
     */
    private boolean showAnswer;
    /**
     * Current playback position, passed to formatTime as milliseconds.
     */
    private int progress;
    private int maxProgress;//播放总长度

    public QuestionDetailAdapter(int layoutResId, @Nullable List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        int questionType = item.getQuestionType();
        RecyclerView rvList = helper.getView(R.id.rv_list);
        ImageView ivResultLogo = helper.getView(R.id.iv_result_logo);
        TextView tvAudioAnswer = helper.getView(R.id.tv_audio_answer);
        RelativeLayout rlAudioResult = helper.getView(R.id.rl_audio_result);
        ImageView ivAnswerLogo = helper.getView(R.id.iv_answer_logo);
        progressBar = helper.getView(R.id.progressBar);
        // Child ids registered here are routed by the base adapter to the host's item-child click
        // and long-click listeners.
        helper.addOnClickListener(R.id.rl_audio_result);
        helper.addOnClickListener(R.id.iv_result_logo);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.ll_listen_question);
        helper.addOnClickListener(R.id.ll_listen_answer);
        helper.addOnClickListener(R.id.rl_look_beigao);
        helper.addOnLongClickListener(R.id.rl_audio_result);
        helper.addOnLongClickListener(R.id.iv_result_logo);
        helper.addOnLongClickListener(R.id.tv_name);
        RelativeLayout rlAudio = helper.getView(R.id.rl_audio);
        if (TextUtils.isEmpty(item.getQuestionAudio())) {
            rlAudio.setVisibility(View.GONE);
        } else {
            rlAudio.setVisibility(View.VISIBLE);
        }


        LinearLayout layoutAll = helper.getView(R.id.ll);
        TextView tvSNumber = helper.getView(R.id.tv_s_number);
        TextView tvTopic = helper.getView(R.id.tv_name);
        TextView tvNumber = helper.getView(R.id.tv_number);

        // -10 marks an ungraded score and a zero total would divide by zero, so both leave the
        // proportion at 0; otherwise 8 of 10 gives 80.0.
        double homeworkScore = item.getHomeworkScore();
        int totalScore = item.getTotalScore();
        double scoreProportion = 0.0;
        if (homeworkScore != -10 && totalScore != 0) {
            scoreProportion = homeworkScore / totalScore * 100;
        }
        LinearLayout layoutStar = helper.getView(R.id.ll_star);
        // Holders are recycled, so previous stars are removed before three new ones are added.
        layoutStar.removeAllViews();
        // Thresholds: below 60 no star, 60 to under 80 one, 80 to 95 inclusive two, above 95
        // three; e.g. 95.0 gives two and 96.0 three.
        if (questionType == 3 || questionType == 5 || questionType == 31 || questionType == 19 || questionType == 41) {
            layoutStar.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
            int level;
            if (scoreProportion < 60) {//无星星
                level = 0;
            } else if (scoreProportion >= 60 && scoreProportion < 80) {//1个星
                level = 1;
            } else if (scoreProportion >= 80 && scoreProportion <= 95) {//2个星
                level = 2;
            } else {//三个星
                level = 3;
            }

            // The first level images are filled and the rest hollow, always three in total; level
            // 2 yields filled, filled, hollow.
            for (int i = 0; i < 3; i++) {
                ImageView mImageView = new ImageView(mContext);
                if (level > 0) {
                    mImageView.setImageResource(R.mipmap.icon_lafen_black);
                    level--;
                } else {
                    mImageView.setImageResource(R.mipmap.icon_lafen_white);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(2, 0, 2, 0);
                layoutStar.setGravity(Gravity.CENTER);
                layoutStar.addView(mImageView, params);
            }
        } else {
            layoutStar.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
        }
        // Types 12, 16 and 102 always get the default icons and colors, even on the selected row,
        // so playback state never shows on them.
        if (questionType == 12 || questionType == 16 || questionType == 102) {
            ivAnswerLogo.setImageResource(R.mipmap.icon_hook_black);
            ivResultLogo.setImageResource(R.mipmap.icon_hook_white);
            tvSNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            tvTopic.setTextColor(mContext.getResources().getColor(R.color.b1));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            layoutAll.setBackgroundResource(R.color.bg_white);
        } else if (selectedPosition == layoutPosition) {
            if (showAnswer) {
                ivAnswerLogo.setImageResource(R.mipmap.icon_listen);
                ivResultLogo.setImageResource(R.mipmap.icon_play);
                tvSNumber.setTextColor(mContext.getResources().getColor(R.color.b_two));
                tvTopic.setTextColor(mContext.getResources().getColor(R.color.b_two));
                tvNumber.setTextColor(mContext.getResources().getColor(R.color.b_two));
            } else {
                ivAnswerLogo.setImageResource(R.mipmap.icon_hook_black);
                ivResultLogo.setImageResource(R.mipmap.icon_hook_white);
                tvSNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
                tvTopic.setTextColor(mContext.getResources().getColor(R.color.b1));
                tvNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            }
            TextView tv_play_time = helper.getView(R.id.tv_play_time);
            // The ratio is computed only with a positive length. The bar appears once progress
            // exceeds 6% of it: with a 10000 ms length, 500 ms keeps it hidden while 700 ms shows
            // it; the time text shows either way.
            if (maxProgress > 0) {
                if (showAnswer) {
                    float useProgress = ((float) progress / (float) maxProgress);
                    progressBar.setMax(maxProgress);
                    if (useProgress > 0.06) {
                        progressBar.setProgress(progress);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    tv_play_time.setText(formatTime(progress));
                    tv_play_time.setVisibility(View.VISIBLE);
                }
            } else {
                // With no known length the bar is zeroed and the time text hidden.
                progressBar.setProgress(0);
                tv_play_time.setVisibility(View.GONE);
            }
        } else {
            // Every unselected row is reset to defaults, including zero progress, so a recycled
            // holder carries no earlier playback state.
            tvSNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            tvTopic.setTextColor(mContext.getResources().getColor(R.color.b1));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            layoutAll.setBackgroundResource(R.color.bg_white);

            ivAnswerLogo.setImageResource(R.mipmap.icon_hook_black);
            ivResultLogo.setImageResource(R.mipmap.icon_hook_white);
            progressBar.setProgress(0);

        }
        TextView tvAnalysis = helper.getView(R.id.tv_analysis);
        // Both answer views start hidden; the branches below re-show the ones their type needs.
        helper.setGone(R.id.tv_answer_result, false);
        helper.setGone(R.id.tv_student_answer, false);
        // Choice-like types: an options list and a correct/wrong verdict replace the serial
        // number, analysis and audio result.
        if (questionType == 12 || questionType == 15 || questionType == 16 || questionType == 22 || questionType == 35 || questionType == 34
                || questionType == 42 || questionType == 43 || questionType == 44 || questionType == 56 || questionType == 95 || questionType == 102 || questionType == 109) {
            rvList.setVisibility(View.VISIBLE);
            tvAnalysis.setVisibility(View.GONE);
            rlAudioResult.setVisibility(View.GONE);
            // Among these only type 35 keeps the question audio block, and only when it has audio.
            if (questionType == 35) {
                if (TextUtils.isEmpty(item.getQuestionAudio())) {
                    rlAudio.setVisibility(View.GONE);
                } else {
                    rlAudio.setVisibility(View.VISIBLE);
                }
            } else {
                rlAudio.setVisibility(View.GONE);
            }
            tvSNumber.setVisibility(View.GONE);
            tvTopic.setMaxLines(100);
            tvTopic.setPadding(DensityUtils.dp2px(mContext, 15f), 0, 0, 0);
            AppUtils.setStyledText(item.getAnswerContent(), tvAudioAnswer);
            helper.setVisible(R.id.tv_answer_result, true);
            AppUtils.setStyledText(item.QuestionAnswer, helper.getView(R.id.tv_answer_result));
            // Full marks show green "正确" (correct); -10 shows "?"; any other score shows red "错误"
            // (wrong). With a total of 5, a score of 5 is correct and 3 is wrong.
            if (homeworkScore == item.getTotalScore()) {
                tvNumber.setTextColor(mContext.getResources().getColor(R.color.green));
                tvNumber.setText("正确");
            } else {
                if (homeworkScore == -10) {
                    tvNumber.setTextColor(mContext.getResources().getColor(R.color.b_two));
                    tvNumber.setText("?");
                } else {
                    tvNumber.setTextColor(Color.RED);
                    tvNumber.setText("错误");
                }
            }
            TextView tvAnswerResult = helper.getView(R.id.tv_answer_result);
            LinearLayout layoutchoose = helper.getView(R.id.ll_audio);
            LinearLayout.LayoutParams layoutchooseParam;
            LinearLayout.LayoutParams answerresultParams;
            // Types 35, 12, 102 and 109 give the choice area weight 8 against 1 for each answer
            // view; the others use 4 against 2. The two answer views share one params object.
            if (questionType == 35 || questionType == 12 || questionType == 102 || questionType == 109) {
                layoutchooseParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 8.0f);
                answerresultParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                layoutchoose.setLayoutParams(layoutchooseParam);
                tvAudioAnswer.setLayoutParams(answerresultParams);
                tvAnswerResult.setLayoutParams(answerresultParams);
            } else {
                layoutchooseParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f);
                answerresultParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
                layoutchoose.setLayoutParams(layoutchooseParam);
                tvAudioAnswer.setLayoutParams(answerresultParams);
                tvAnswerResult.setLayoutParams(answerresultParams);
            }
            // Each bind fills a new list. The new ChoiceOptionAdapter below receives this
            // same list.
            options = new ArrayList<>();
            // Numbering is 1-based: position 0 shows "1." before the question text.
            AppUtils.setStyledText((layoutPosition + 1) + "." + item.getQuestionContent(), tvTopic);
            tvAudioAnswer.setVisibility(View.VISIBLE);

            // These types have no option list; clearing the adapter stops a recycled holder from
            // showing an earlier row's options, and the return skips option parsing.
            if (questionType == 44 || questionType == 43 || questionType == 42 || questionType == 22 || questionType == 15 || questionType == 56 || questionType == 95) {
                if (questionType == 22) {
                    rlAudioResult.setVisibility(View.GONE);
                }
                rvList.setAdapter(null);
                return;
            }
            // Options are separated by "#" and empty pieces dropped, so "A#B##C" yields A, B, C.
            List<String> sample = Arrays.asList(item.getOptionAnswer().split("#"));
            for (int i = 0; i < sample.size(); i++) {
                String s = sample.get(i);
                if (!TextUtils.isEmpty(s)) {
                    options.add(s);
                }
            }

            ChoiceOptionAdapter mAdapter = new ChoiceOptionAdapter(R.layout.layout_item_choice, options, questionType, selectedAnswers);
            // A first option beginning with "pic:" switches the nested adapter to image mode in a
            // two-column grid; shorter or other first options, and an empty list, use one column.
            if (!options.isEmpty() && options.get(0).length() >= 4) {
                if (options.get(0).length() != 0 && TextUtils.equals("pic:", options.get(0).substring(0, 4))) {
                    mAdapter.setImageMode(true);
                    rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {

                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                }
            } else {
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
            }
            rvList.setAdapter(mAdapter);
        } else {
            // Type 36 prints the option string above the question, turning each "##" blank into
            // "____", and shows the answer with each "#" as a line break, e.g. "a#b" on two lines.
            if (questionType == 36) {
                tvAnalysis.setVisibility(View.VISIBLE);
                rlAudioResult.setVisibility(View.GONE);
                String questionContent = item.getQuestionContent();
                tvTopic.setMaxLines(100);
                AppUtils.setStyledText("选项：" + item.getOptionAnswer() + "\n" + questionContent.replaceAll("##", "____"), tvTopic);
                AppUtils.setStyledText(item.getAnswerContent().replaceAll("#", "\n"), tvAnalysis);
            } else {
                tvAnalysis.setVisibility(View.GONE);
                // Type 41 hides the audio result and shows the student's answer under a "学生答案"
                // (student answer) label; other types keep the topic to one line, except 52.
                if (questionType == 41) {
                    rlAudioResult.setVisibility(View.GONE);
                } else {
                    rlAudioResult.setVisibility(View.VISIBLE);
                }
                if (questionType == 41) {
                    tvTopic.setMaxLines(100);
                    helper.setGone(R.id.tv_answer_result, false);
                    helper.setGone(R.id.tv_student_answer, true);
                    helper.setText(R.id.tv_student_answer, "学生答案\n" + item.getAnswerContent());
                } else {
                    tvTopic.setMaxLines(1);
                    helper.setGone(R.id.tv_student_answer, false);
                }
                if (questionType == 52) {
                    tvTopic.setMaxLines(100);
                }
                tvTopic.setPadding(0, 0, 0, 0);
                AppUtils.setStyledText(item.getQuestionContent(), tvTopic);
            }
            rvList.setVisibility(View.GONE);
            tvAudioAnswer.setVisibility(View.GONE);
            rlAudio.setVisibility(View.GONE);
            // Non-choice rows show a 1-based serial number and the rounded percentage; 87.5 shows
            // 88, and an ungraded -10 row shows 0.
            tvSNumber.setVisibility(View.VISIBLE);
            tvSNumber.setText(layoutPosition + 1 + "");

            tvNumber.setTextColor(mContext.getResources().getColor(R.color.b1));
            tvNumber.setText((int) Math.round(scoreProportion) + "");
        }
    }

    /**
     * 毫秒转换为"分:秒"格式
     */
    public String formatTime(long ms) {
        // Divides by these unit sizes in turn, removing days and hours first, yet only minutes and
        // seconds reach the result, each padded to two digits.
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Example: 65000 ms gives "01:05"; 3725000 ms (1 h 2 min 5 s) gives "02:05" because the
        // hour is not part of the result.
        return strMinute + ":" + strSecond;

    }


    /**
     * Stores the playback state and rebinds both the new and the previous selected rows, so the
     * old row drops its icons and progress; moving from row 2 to row 5 rebinds 5 then 2.
     */
    public void updateSelection(int progress, int selectedPosition, int oldPosition, boolean showAnswer) {
        this.showAnswer = showAnswer;
        this.progress = progress;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(oldPosition);
    }

    /**
     * Only stores the length; it shows at the next rebind, such as the next updateSelection call.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
