/*
 * Binds listening-question rows, each with an optional image, a numbered title, an audio player
 * strip and a nested option list split from a '#'-separated string. The selected option comes from
 * the saved answer when there is one, otherwise from rowSelections, and it is handed with the
 * right-option index to a new CompleteOptionAdapter for each row. Playback is pushed in from
 * outside: setProgressDuration stores the length and setProgress marks and refreshes the playing
 * row. Each bind rewrites the shared fields mPosition, mRightPosition and mIndex, so bind order
 * affects the result.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 听写的adapter
 */


public class CompleteListnerAdapter extends BaseQuickAdapter<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean, BaseViewHolder> {
    /**
     * Views of the most recently bound row; every bind overwrites these and mProgressBar.
     */
    private TextView mTv_currentTime_listener;
    /**
     * Recomputed on each bind; if no option matches, it keeps the value from an earlier row.
     */
    private int mRightPosition;
    private ProgressBar mProgressBar;
    private List<String> mStrings = new ArrayList<>();
    private CompleteOptionAdapter mOptionAdapter;
    private boolean mShowPic;
    /**
     * -1 means no option chosen. It is set again for each row as it is bound.
     */
    public int mPosition = -1;
    /**
     * Option tapped in each row without a saved answer, keyed by layout position.
     */
    private final SparseIntArray rowSelections = new SparseIntArray();
    private boolean isComplete;
    /**
     * Adapter position of the playing row, already shifted by one in setProgress; -1 matches no
     * row.
     */
    private int ListenerPosition = -1;
    /**
     * Playback position in the same unit as duration; formatTime reads it as milliseconds.
     */
    private int currentIndex;
    private boolean isPause;
    private onOptionSelectListner mOnOptionSelectListner;
    /**
     * A row whose previous position is listed here shows its player and restarts title numbering
     * at 1.
     */
    private List<Integer> showIndexList = new ArrayList<>();
    /**
     * Running title number carried from one bind to the next, so the numbers follow the order in
     * which rows are bound.
     */
    private int mIndex;

    public CompleteListnerAdapter(@LayoutRes int layoutResId, @Nullable List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean item) {
        final ExamCompleteListBean.DataBean dataBean = item.getDataBean();
        String questionIamge = item.getQuestionIamge();
        ImageView iv_question_pic = helper.getView(R.id.iv_question_pic);
        ///设置显示题目照片
        if (!TextUtils.isEmpty(questionIamge)) {//判断图片链接是否存在
            iv_question_pic.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(questionIamge).into(iv_question_pic);
        } else {
            iv_question_pic.setVisibility(View.GONE);
        }

        // A new list for every bound row, because the option adapter created below keeps this list.
        mStrings = new ArrayList<>();
        final List<String> options = mStrings;
        //设置选项集合
        String optionalAnswer = item.getOptionalAnswer();


        // Rows without option text skip everything below, so their title, player and options stay
        // as the recycled view left them.
        if (!TextUtils.isEmpty(optionalAnswer)) {
            String[] split = optionalAnswer.split("#");//分割
            List<String> strings = Arrays.asList(split);
            // Empty pieces from leading, trailing or doubled '#' are dropped, e.g. "A.x##B.y"
            // gives two options.
            for (int i = 0; i < strings.size(); i++) {//排除空数据
                String s = strings.get(i);
                if (!TextUtils.isEmpty(s)) {
                    mStrings.add(s);

                }
            }


            ///设置默认选中答案
            if (dataBean != null) {
                String answerContent = dataBean.getAnswerContent();
                setCompleteOption(answerContent);
            } else {
                // Without a saved answer, the option tapped earlier in this row is reused, or -1
                // if there was none, so the highlight survives the re-bind after a tap.
                mPosition = rowSelections.get(helper.getLayoutPosition(), -1);
            }


            ///根据全部选项找到正确答案
            String rightAnswer = item.getRightAnswer();
            // The last option containing the right answer wins; with an empty right answer every
            // option matches and the last index is taken.
            for (int i = 0; i < mStrings.size(); i++) {
                if (mStrings.get(i).contains(rightAnswer)) {
                    mRightPosition = i;
                }
            }
            //隐藏播放器
            int layoutPosition = helper.getLayoutPosition();
            LinearLayout ll_play = helper.getView(R.id.ll_play);
            // When showIndexList is empty, the player strip keeps whatever visibility it already
            // had.
            if (showIndexList.size() > 0) {
                if (showIndexList.contains(layoutPosition - 1)) {
                    ll_play.setVisibility(View.VISIBLE);
                } else {
                    ll_play.setVisibility(View.GONE);
                }
            }

            ///播放器功能
            helper.addOnClickListener(R.id.iv_play_listener);
            ImageView iv_play_listener = helper.getView(R.id.iv_play_listener);

            mProgressBar = helper.getView(R.id.progressBar);
            mTv_currentTime_listener = helper.getView(R.id.tv_currentTime_listener);

            // Only the playing row reflects progress; every other row is reset to the idle icon
            // with zeroed progress.
            if (ListenerPosition == layoutPosition) {
                //播放中
                if (duration > 0) {
                    if (isPause) {
                        iv_play_listener.setImageResource(R.mipmap.exam_listener_play);
                    } else {
                        iv_play_listener.setImageResource(R.mipmap.exam_listener_playing);
                    }
                    float divide = currentIndex;
                    float divisor = duration;
                    mProgressBar.setMax(duration);
                    float result = divide / divisor;
                    // Progress moves only past 6% of the duration; e.g. 4001 of 100000 leaves the
                    // bar where it was.
                    if (result > 0.06) {
                        mProgressBar.setProgress(currentIndex);
                    }
                    mTv_currentTime_listener.setText(formatTime(currentIndex));
                    mTv_currentTime_listener.setVisibility(View.VISIBLE);
                } else {
                    iv_play_listener.setImageResource(R.mipmap.exam_listener_play);
                    mProgressBar.setProgress(0);
                    mTv_currentTime_listener.setVisibility(View.GONE);
                }

            } else {
                //准备状态
                iv_play_listener.setImageResource(R.mipmap.exam_listener_play);
                mProgressBar.setProgress(0);
                mTv_currentTime_listener.setVisibility(View.GONE);
            }
            ///设置问题标题
            if (showIndexList.size() > 0) {
                //显示听力题目序号
                if (showIndexList.contains(layoutPosition - 1)) {
                    // The row after a listed position restarts at 1, since the title prints mIndex
                    // + 1.
                    mIndex = 0;
                }
                String questionContent = item.getQuestionContent();
                if (!TextUtils.isEmpty(questionContent)) {
                    helper.setText(R.id.tv_question_title, (mIndex + 1) + ". " + item.getQuestionContent());
                } else {
                    helper.setText(R.id.tv_question_title, (mIndex + 1) + ". ");
                }

                mIndex++;
            } else {
                String questionContent = item.getQuestionContent();
                if (!TextUtils.isEmpty(questionContent)) {
                    // Without groups the layout position itself is the number, e.g. the row at
                    // position 3 reads "3. ".
                    helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + ". " + item.getQuestionContent());
                } else {
                    helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + ". ");
                }
            }


            ///设置选项适配器
            RecyclerView recycler_option = helper.getView(R.id.recycler_option);

            // A new option adapter is built on each bind and holds this row's own list;
            // mOptionAdapter ends up pointing at the last one built.
            mOptionAdapter = new CompleteOptionAdapter(R.layout.item_complete_option, mStrings);
            // In complete mode the right index is passed as well, so the option list marks right
            // and wrong; otherwise it shows only the selection.
            if (isComplete) {
                mOptionAdapter.setOptionTextColor(mPosition);
                mOptionAdapter.setRightPosition(mRightPosition);
            } else {
                mOptionAdapter.setOptionTextColor(mPosition);
            }
            recycler_option.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_option.setAdapter(mOptionAdapter);
            // 设置adapter事件
            if (!isComplete) {
                // Clicks are wired only before completion, so completed rows are read-only.
                mOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Toast.makeText(mContext, layoutPosition + "子" + position, Toast.LENGTH_SHORT).show();
                        // Stores the tap for this row and re-binds it; layoutPosition and options
                        // are the values captured when this row was bound.
                        mPosition = position;
                        rowSelections.put(layoutPosition, position);
                        notifyItemChanged(layoutPosition);

                        ///设置选中的答案
                        String substring = options.get(position).substring(0, 1);
                        if (mOnOptionSelectListner != null) {
                            mOnOptionSelectListner.onOptionSelecter(layoutPosition, substring);
                        }
                    }
                });
            }
        }
    }


    /**
     * Flips the checked state of the given button.
     */
    private void changeButtonState(RadioButton rb_option, TextView tv_option_content) {
        if (rb_option.isChecked()) {
            rb_option.setChecked(false);
        } else {
            rb_option.setChecked(true);
        }
    }

    /**
     * Selects the first option whose first character equals answerContent; e.g. "C" against A, B,
     * C gives 2. No match, a null answer or no options all give index 0.
     */
    public void setCompleteOption(String answerContent) {
        int selected = 0;
        for (int i = 0; i < mStrings.size(); i++) {
            String substring = mStrings.get(i).substring(0, 1);
            if (substring.equals(answerContent)) {
                selected = i;
                break;
            }
        }
        mPosition = selected;

    }

    /**
     * Must be set before rows bind, because convert reads it to choose the colouring and whether
     * clicks are wired.
     */
    public void isComplete(boolean isComplete) {
        this.isComplete = isComplete;

    }

    //异步更新进度条
    public void setProgress(int current, int position, int lastPosition, boolean isPause) {
        // Caller positions are one less than adapter positions, e.g. position 0 refreshes row 1.
        // The previous row is refreshed as well, so its player returns to idle.
        this.isPause = isPause;
        currentIndex = current + 1;
        ListenerPosition = position + 1;
        //刷新当前子项
        notifyItemChanged(ListenerPosition);
        notifyItemChanged(lastPosition + 1);
    }

    private int duration;

    /**
     * Also becomes the progress bar maximum at bind time; a value of 0 or less keeps the playing
     * row in its idle look.
     */
    public void setProgressDuration(int duration) {
        this.duration = duration;
    }


    ///设置选项点击事件
    public void setOnOptionSelectListner(onOptionSelectListner onOptionSelectListner) {
        this.mOnOptionSelectListner = onOptionSelectListner;
    }

    public interface onOptionSelectListner {
        void onOptionSelecter(int positon, String substring);
    }


    /**
     * Returns only the minutes and seconds within the hour as "mm:ss": 125000 gives "02:05", and
     * 3725000 (one hour, two minutes, five seconds) also gives "02:05".
     */
    public String formatTime(long time) {
        String fromatStr = null;

        long dayTime = 24 * 60 * 60 * 1000;
        long hourTime = 60 * 60 * 1000;
        long minuteTime = 60 * 1000;
        long secondTime = 1000;

        long day = time / dayTime;
        // 2.小时
        long hourTime1 = time - day * dayTime;
        long hour1 = hourTime1 / hourTime;
        // 3.分钟

        long minuteTime1 = hourTime1 - hour1 * hourTime;
        long minute1 = minuteTime1 / minuteTime;
        // 4.秒
        long secondTime1 = minuteTime1 - minute1 * minuteTime;
        long second1 = secondTime1 / secondTime;
        // 5.毫秒
        long millisecondTime1 = secondTime1 - second1 * secondTime;
        String dayStr = day < 10 ? "0" + day : "" + day;
        dayStr.toString();
        String hourStr = hour1 < 10 ? "0" + hour1 : "" + hour1;
        hourStr.toString();
        String minuteStr = minute1 < 10 ? "0" + minute1 : "" + minute1;
        minuteStr.toString();
        String secondStr = second1 < 10 ? "0" + second1 : "" + second1;
        secondStr.toString();
        String millisecondTimeStr = millisecondTime1 < 10 ? "0" + millisecondTime1 : "" + millisecondTime1;
        String millisecondStr = millisecondTime1 < 100 ? "0" + millisecondTimeStr : millisecondTimeStr;
        millisecondStr.toString();
        fromatStr = minuteStr + ":" + secondStr;
        return fromatStr;
    }


}
