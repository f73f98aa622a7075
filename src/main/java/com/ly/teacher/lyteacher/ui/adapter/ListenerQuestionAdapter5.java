/*
 * Renders listening questions as rows and tracks one audio playback shared by the whole list. The
 * constructor's type picks the layout: 14 shows an expandable title with the content as answer
 * text, 15 shows the title over a nested list of sub-items, and other values set neither. The
 * hosting screen calls setPlayDuration and then updatePlayState, which store the progress, playing
 * flag and playing row in fields that convert reads on each bind. Only the row whose layout
 * position equals playingPosition shows progress.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.widget.ExpandableTextView;

import java.util.List;

public class ListenerQuestionAdapter5 extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {
    /**
     * These fields hold playback state shared by all rows; playingPosition starts at -1, so no row
     * matches before updatePlayState is first called.
     */
    private int playProgress;
    private int playingPosition = -1;
    private int playDuration;
    private final int type;
    private boolean isPlaying;

    public ListenerQuestionAdapter5(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // This reads the first element of getList(), so each item needs a non-empty list.
        // BaseViewHolder.setGone shows the view when passed true and hides it when passed false.
        if (item.getList().get(0).isArrange) {
            helper.setGone(R.id.ll_TitleContent, true);
        } else {
            helper.setGone(R.id.ll_TitleContent, false);
        }
        ExpandableTextView etvName = helper.getView(R.id.etv_content);
        if (type == 14) {
            String content = item.getTitle();
            if (!TextUtils.isEmpty(content)) {
                // The inverse of isCollapsed is passed as the expanded flag, and the listener
                // below writes each change back to the item so a recycled row restores it on
                // rebind.
                etvName.setContent(AppUtils.toStyledText(content), !item.isCollapsed());
            } else {
                etvName.setContent("", !item.isCollapsed());
            }
            etvName.setListener(new ExpandableTextView.OnCollapseListener() {
                @Override
                public void onCollapsedChanged(boolean isCollapse) {
                    item.setCollapsed(isCollapse);
                }
            });
            helper.setGone(R.id.tv_rightAnswer, true);
            TextView title = helper.getView(R.id.tv_rightAnswer);
            AppUtils.setStyledText(item.getContent(), title);
        } else if (type == 15) {
            helper.setGone(R.id.tv_rightAnswer, false);
            etvName.setVisibility(View.GONE);
            helper.setGone(R.id.tv_ContentTitle, true);
            AppUtils.setStyledText(item.getTitle(), (TextView) helper.getView(R.id.tv_ContentTitle));
            RecyclerView rvContent = helper.getView(R.id.rv_content);
            // A new nested adapter is built on every bind, over the same list whose first element
            // decided the title block above.
            ListenerQuestionAdapter7 adapter = new ListenerQuestionAdapter7(R.layout.item_question_choice_content, item.getList());
            rvContent.setLayoutManager(new LinearLayoutManager(mContext));
            rvContent.setAdapter(adapter);
            // Touches on the nested list are forwarded to the row's own view, so touches on the
            // sub-items still reach the row's touch handling.
            rvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
        }
        // The audio bar is shown only when the item has an audio URL.
        if (TextUtils.isEmpty(item.getAudUrl())) {
            helper.setGone(R.id.llListener, false);
        } else {
            helper.setGone(R.id.llListener, true);
        }

        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setGone(R.id.iv_question_pic, false);
        } else {
            helper.setGone(R.id.iv_question_pic, true);
            Glide.with(mContext).load(imgUrl).into((ImageView) helper.getView(R.id.iv_question_pic));
        }

        LinearLayout llContent = helper.getView(R.id.ll_content);
        if (item.isSelect()) {
            llContent.setBackgroundResource(R.color.color_light_green);
        } else {
            llContent.setBackgroundResource(R.color.color_light_gray);
        }

        helper.addOnClickListener(R.id.iv_di_play);
        ImageView playButton = helper.getView(R.id.iv_di_play);
        ProgressBar progressBar = helper.getView(R.id.pb_play);
        TextView tvCurTime = helper.getView(R.id.tv_curtime);
        int adapterPosition = helper.getLayoutPosition();
        // Only the active row shows progress, and only after a positive duration was set. Every
        // other case resets the icon, bar and time so a recycled view does not keep another row's
        // state.
        if (playingPosition == adapterPosition) {
            if (playDuration > 0) {
                if (!isPlaying) {
                    playButton.setImageResource(R.mipmap.bianjitiezhipicpause);
                    // The bar is filled only past 6 percent. With a 60000 ms duration, 3000 ms
                    // gives 0.05 and leaves the bar as it was, while 4000 ms gives about 0.067 and
                    // sets it.
                    float percent = (float) playProgress / playDuration;
                    progressBar.setMax(playDuration);
                    if (percent > 0.06) {
                        progressBar.setProgress(playProgress);
                    }
                    tvCurTime.setText(formatTime(playProgress));
                    tvCurTime.setVisibility(View.VISIBLE);
                } else {
                    playButton.setImageResource(R.mipmap.bianjitiezhiiconplay);
                }

            } else {
                playButton.setImageResource(R.mipmap.bianjitiezhiiconplay);
                progressBar.setProgress(0);
                tvCurTime.setVisibility(View.GONE);
            }
        } else {
            playButton.setImageResource(R.mipmap.bianjitiezhiiconplay);
            progressBar.setProgress(0);
            tvCurTime.setVisibility(View.GONE);
        }
    }

    /**
     * Splits ms into day, hour, minute and second fields, but the result holds only minutes and
     * seconds, so hours wrap: 65000 ms gives 01:05 and 3725000 ms gives 02:05.
     */
    public String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String sDay = day < 10 ? "0" + day : "" + day; //天
        String sHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String sMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String sSecond = second < 10 ? "0" + second : "" + second;//秒
        String sMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        sMilliSecond = milliSecond < 100 ? "0" + sMilliSecond : "" + sMilliSecond;

        return sMinute + ":" + sSecond;
    }

    public void updatePlayState(int playingTime, int adapterPosition,int oldPlayingPosition, boolean playing) {
        isPlaying = playing;
        playProgress = playingTime;
        playingPosition = adapterPosition;//用于显示对应的播放进度
        // Both the new and the previous row are refreshed so the old one returns to the idle icon.
        // When they are the same, that row is bound twice.
        notifyItemChanged(adapterPosition);
        notifyItemChanged(oldPlayingPosition);
    }

    /**
     * This does not notify; the new duration takes effect on the next bind, such as the one
     * updatePlayState triggers.
     */
    public void setPlayDuration(int duration) {
        playDuration = duration;
    }
}
