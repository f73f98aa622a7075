/*
 * Renders one row per sub-question score of a student's homework, choosing the layout from the
 * numeric question type. Some types get a three-star rating. Others get a correct/wrong label with
 * a nested option list. The rest show a rounded percentage. Playback state comes in from outside:
 * setProgressDuration stores the total length, and setProgress stores the elapsed time, playing
 * row and flag, then asks the adapter to rebind the affected rows. convert then redraws the play
 * icon, text colors, progress bar and elapsed time, which formatTime renders. Clicks and long
 * clicks on the play area, the play icon and the name are registered so the host's child listeners
 * receive them.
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

public class StudentQuestionListAdater extends BaseQuickAdapter<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean, BaseViewHolder> {


    /**
     * Option strings for the row being bound; replaced by a new list on each bind of a nested-list
     * type, so each nested adapter keeps its own list.
     */
    private List<String> mStrings = new ArrayList<>();
    /**
     * This same list instance is passed to every nested MyListenerAdapter.
     */
    private List<String> mAnswerStrings = new ArrayList<>();
    /**
     * Reassigned to the bound row's bar at the start of each convert, so it is only meaningful
     * inside that call.
     */
    private ProgressBar mProgressBar;
    /**
     * Layout position of the row whose playback state is drawn; the initial -1 matches no row, so
     * every row starts idle.
     */
    private int mProgress = -1;
    /**
     * Elapsed playback position, rendered through formatTime as milliseconds.
     */
    private int currentIndex;
    private boolean isPlaying;
    /**
     * Total playback length; zero or less makes the playing row reset its bar and hide the elapsed
     * time.
     */
    private int mProgressDuration;
    private int mSelectPosition;

    public StudentQuestionListAdater(int layoutResId, @Nullable List<StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentQuestionDetailBean.DataBean.SubQuestionScoreListBean item) {
        // The layout position drives both the 1-based numbering and the match against mProgress.
        int pos = helper.getLayoutPosition();
        int type = item.getQuestionType();
        RecyclerView recyclerListener = helper.getView(R.id.recycler_listener);
        ImageView ivListener = helper.getView(R.id.iv_play_listener);
        TextView tvListenerAnswer = helper.getView(R.id.tv_listener_answer);
        RelativeLayout rlPlay = helper.getView(R.id.rl_play);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        mProgressBar = helper.getView(R.id.progress_play_left);
        helper.addOnClickListener(R.id.rl_play);
        helper.addOnClickListener(R.id.iv_play_listener);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnLongClickListener(R.id.rl_play);
        helper.addOnLongClickListener(R.id.iv_play_listener);
        helper.addOnLongClickListener(R.id.tv_name);

        RelativeLayout rlLayoutPlay = helper.getView(R.id.rl_layout_play);
        if (TextUtils.isEmpty(item.getQuestionAudio())) {
            rlLayoutPlay.setVisibility(View.GONE);
        } else {
            rlLayoutPlay.setVisibility(View.VISIBLE);
        }
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        TextView tvSort = helper.getView(R.id.tv_sort);
        TextView tvContent = helper.getView(R.id.tv_name);
        TextView tvScore = helper.getView(R.id.tv_score);
        double score = item.getHomeworkScore();
        int totalScore = item.getTotalScore();
        double per = 0;
        // Divides in double, so a zero total gives Infinity or NaN rather than an exception. The
        // guard keeps per at 0 in that case and when score is -10, which is shown as "?" below.
        // Example: score 7.5 of 10 gives per 75.
        double a = score / totalScore;
        if (score != -10 && totalScore != 0) {
            per = 100 * a;
        }
        //星级显示
        LinearLayout llStar = helper.getView(R.id.ll_star);
        // Recycled rows still hold the previous binding's stars, so they are cleared before three
        // new ones are added.
        llStar.removeAllViews();
        if (type == 3 || type == 5 || type == 31 || type == 19 || type == 41) {
            llStar.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);

            int level = 0;
            // Maps the percentage to lit stars. Example: per 59.9 gives 0, 75 gives 1, exactly 95
            // gives 2, and 95.5 gives 3.
            if (per < 60) {
                level = 0;
            } else if (per >= 60 && per < 80) {
                level = 1;
            } else if (per >= 80 && per <= 95) {
                level = 2;
            } else {
                level = 3;
            }
            // Always adds three stars, spending one unit of level per lit star. Example: level 2
            // gives two lit stars, then one gray.
            for (int i = 0; i < 3; i++) {
                ImageView im = new ImageView(mContext);
                if (level > 0) {
                    im.setImageResource(R.mipmap.xingxing);
                    level--;
                } else {
                    im.setImageResource(R.mipmap.xingxing_gray);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(2, 0, 2, 0);
                llStar.setGravity(Gravity.CENTER);
                llStar.addView(im, params);
            }

        } else {
            llStar.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
        }

        // These types are always drawn idle and white, whatever the playback fields say.
        if (type == 12 || type == 16 || type == 102) {
            ivCheck.setImageResource(R.mipmap.check_stop);
            ivListener.setImageResource(R.mipmap.icon_play);
            tvSort.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            llRoot.setBackgroundResource(R.color.white);
        } else {
            // Only the row whose position equals mProgress reflects isPlaying; every other row is
            // reset to idle, including its bar.
            if (mProgress == pos) {
                if (isPlaying) {
                    ivCheck.setImageResource(R.mipmap.check_play);
                    ivListener.setImageResource(R.mipmap.icon_stop);
                    tvSort.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    tvScore.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                } else {
                    ivCheck.setImageResource(R.mipmap.check_stop);
                    ivListener.setImageResource(R.mipmap.icon_play);
                    tvSort.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    tvScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                }
                TextView tvProgress = helper.getView(R.id.tv_current_time);
                // setMax runs before setProgress so the progress is measured against the current
                // duration.
                if (mProgressDuration > 0) {
                    if (isPlaying) {
                        float percent = (float) currentIndex / (float) mProgressDuration;
                        mProgressBar.setMax(mProgressDuration);
                        // The bar is only shown once more than 6% has elapsed. Example: duration
                        // 100000 with currentIndex 5000 is 0.05 and stays hidden; 7000 is 0.07 and
                        // shows.
                        if (percent > 0.06) {
                            mProgressBar.setProgress(currentIndex);
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        tvProgress.setText(formatTime(currentIndex));
                        tvProgress.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProgressBar.setProgress(0);
                    tvProgress.setVisibility(View.GONE);
                }
            } else {
                tvSort.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                llRoot.setBackgroundResource(R.color.white);
                ivCheck.setImageResource(R.mipmap.check_stop);
                ivListener.setImageResource(R.mipmap.icon_play);
                mProgressBar.setProgress(0);
            }
        }
        TextView tvAnswer36 = helper.getView(R.id.tv_answer_type36);

        // Both views are hidden by default because rows are recycled; the branches below re-show
        // them only for the types that use them.
        helper.setGone(R.id.tv_listener_answercontent, false);
        helper.setGone(R.id.tv_name_41, false);

        // Types with an answer text, a correct/wrong label and optionally a nested option list.
        // Within this group only type 35 keeps the audio row when audio is present.
        if (type == 12 || type == 15 || type == 16 || type == 22 || type == 35 || type == 34
                || type == 42 || type == 43 || type == 44 || type == 56 || type == 102 || type == 109) {
            recyclerListener.setVisibility(View.VISIBLE);
            tvAnswer36.setVisibility(View.GONE);
            rlPlay.setVisibility(View.GONE);
            if (type == 35) {
                if (TextUtils.isEmpty(item.getQuestionAudio())) {
                    rlLayoutPlay.setVisibility(View.GONE);
                } else {
                    rlLayoutPlay.setVisibility(View.VISIBLE);
                }
            } else {
                rlLayoutPlay.setVisibility(View.GONE);
            }
            tvSort.setVisibility(View.GONE);
            tvContent.setMaxLines(100);

            tvContent.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
            AppUtils.setStyledText(item.getAnswerContent(), tvListenerAnswer);
            helper.setVisible(R.id.tv_listener_answercontent, true);
            TextView view = helper.getView(R.id.tv_listener_answercontent);
            AppUtils.setStyledText(item.QuestionAnswer, view);

            // Compares the double score with the int total exactly. Example: 5.0 of 5 is "正确"; -10
            // is "?"; 4.5 of 5 is "错误".
            if (score == item.getTotalScore()) {
                tvScore.setTextColor(mContext.getResources().getColor(R.color.color_33B314));
                tvScore.setText("正确");
            } else if (score == -10) {
                tvScore.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvScore.setText("?");
            } else {
                tvScore.setTextColor(Color.RED);
                tvScore.setText("错误");
            }

            TextView tvListenerAnswerContent = helper.getView(R.id.tv_listener_answercontent);
            LinearLayout llLayout = helper.getView(R.id.ll_layout);
            // Weights 8:1:1 give the question text most of the width; the other types split 4:2:2.
            if (type == 35 || type == 12 || type == 102 || type == 109) {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 8);
                LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                llLayout.setLayoutParams(p);
                tvListenerAnswer.setLayoutParams(p1);
                tvListenerAnswerContent.setLayoutParams(p1);
            } else {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4);
                LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                llLayout.setLayoutParams(p);
                tvListenerAnswer.setLayoutParams(p1);
                tvListenerAnswerContent.setLayoutParams(p1);
            }
            // mStrings is replaced with a fresh list on every bind and filled here before being
            // handed to a new nested adapter.
            mStrings = new ArrayList<>();

            // Numbers the question from the layout position. Example: pos 0 with content "Q" shows
            // "1.Q".
            String d = (pos + 1) + "." + item.getQuestionContent();
            AppUtils.setStyledText(d, tvContent);

            tvListenerAnswer.setVisibility(View.VISIBLE);
            // These types build no nested adapter on this bind.
            if (type == 44 || type == 43 || type == 42 || type == 22 || type == 15 || type == 56) {
                if (type == 22) {
                    rlPlay.setVisibility(View.GONE);
                }
            } else {
                // Splits options on '#' and drops empty pieces. Example: "A#B##C" yields A, B, C.
                List<String> strs1 = Arrays.asList(item.getOptionAnswer().split("#"));
                for (int i = 0; i < strs1.size(); i++) {
                    String s = strs1.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        mStrings.add(s);
                    }
                }
                MyListenerAdapter listenerAdapter = new MyListenerAdapter(R.layout.item_mylistener, mStrings, type, mAnswerStrings);
                // A first option starting with "pic:" switches to a two-column grid with image
                // display. An empty list, or a first option shorter than four characters, uses a
                // vertical list.
                if (!mStrings.isEmpty() && mStrings.get(0).length() >= 4) {
                    if (mStrings.get(0).length() == 0 || !TextUtils.equals("pic:", mStrings.get(0).substring(0, 4)))
                        recyclerListener.setLayoutManager(new LinearLayoutManager(mContext));
                    else {
                        listenerAdapter.setShowPic(true);
                        recyclerListener.setLayoutManager(new GridLayoutManager(mContext, 2));
                    }
                } else {
                    recyclerListener.setLayoutManager(new LinearLayoutManager(mContext));
                }
                recyclerListener.setAdapter(listenerAdapter);
            }

        } else {
            // Type 36 prefixes the options to the content, turns each "##" blank into "____", and
            // puts each '#'-separated answer on its own line.
            if (type == 36) {
                tvAnswer36.setVisibility(View.VISIBLE);
                rlPlay.setVisibility(View.GONE);
                String content = item.getQuestionContent();
                tvContent.setMaxLines(100);
                AppUtils.setStyledText("选项：" + item.getOptionAnswer() + "\n" + content.replaceAll("##", "____"), tvContent);
                AppUtils.setStyledText(item.getAnswerContent().replaceAll("#", "\n"), tvAnswer36);
            } else {
                tvAnswer36.setVisibility(View.GONE);
                if (type == 41) {
                    rlPlay.setVisibility(View.GONE);
                }else{
                    rlPlay.setVisibility(View.VISIBLE);
                }
                // Type 41 shows the student answer in a dedicated view and lets the content wrap;
                // other types here are limited to one line.
                if (type == 41) {
                    tvContent.setMaxLines(100);
                    helper.setGone(R.id.tv_listener_answercontent, false);
                    helper.setGone(R.id.tv_name_41, true);
                    helper.setText(R.id.tv_name_41, "学生答案\n" + item.getAnswerContent());
                } else {
                    tvContent.setMaxLines(1);
                    helper.setGone(R.id.tv_name_41, false);
                }
                // Overrides the one-line limit set just above for type 52.
                if (type == 52) {
                    tvContent.setMaxLines(100);
                }

                tvContent.setPadding(0, 0, 0, 0);
                AppUtils.setStyledText(item.getQuestionContent(), tvContent);
            }
            recyclerListener.setVisibility(View.GONE);
            tvListenerAnswer.setVisibility(View.GONE);
            rlLayoutPlay.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            tvSort.setText(pos + 1 + "");

            tvScore.setTextColor(mContext.getResources().getColor(R.color.color_666666));

            // Rounds to a whole percentage. Example: per 66.67 shows "67". An unscored -10 or a
            // zero total shows "0".
            tvScore.setText((int) Math.round(per) + "");
        }
    }

    /**
     * Does not trigger a rebind; the value is first used on the next convert, such as the one
     * setProgress triggers.
     */
    public void setProgressDuration(int progressDuration) {
        mProgressDuration = progressDuration;
    }

    /**
     * Both positions are rebound: the new mProgress row, and playingPostion, so a row that was
     * playing can be redrawn. The rebind reads the fields stored first.
     */
    public void setProgress(int currentIndex, int progress, int playingPostion, boolean isPlaying) {
        this.isPlaying = isPlaying;
        this.currentIndex = currentIndex;
        mProgress = progress;
        notifyItemChanged(mProgress);
        notifyItemChanged(playingPostion);
    }

    /**
     * Splits the milliseconds into days, hours, minutes, seconds and milliseconds by successive
     * subtraction. Only two-digit minutes and seconds are returned, so hours drop out. Example:
     * 125000 gives "02:05", and 3725000 also gives "02:05".
     */
    public String formatTime(long ms) {
        long day = ms / (24 * 60 * 60 * 1000);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = ((ms - day * 24 * 60 * 60 * 1000) -
                hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = ((ms - day * 24 * 60 * 60 * 1000)
                - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        long milli = ((ms - day * 24 * 60 * 60 * 1000)
                - hour * (60 * 60 * 1000) - minute * (60 * 1000)) - second * 1000;
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilli = milli < 10 ? "0" + milli : "" + milli;//毫秒
        strMilli = milli < 100 ? "0" + strMilli : "" + strMilli;
        return strMinute + ":" + strSecond;
    }
}
