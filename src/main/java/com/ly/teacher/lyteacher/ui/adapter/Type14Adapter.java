/*
 * Binds listening-question groups to list rows. Each row shows either an expandable title with the
 * answer text (mType 14) or a plain title with a nested option list (mType 15), plus an optional
 * picture and audio bar. Playback state is kept in the adapter, not in the items. The caller
 * reports the playing row, elapsed time and pause flag through setProgress, and the track length
 * through setProgressDuration. convert reads these fields to draw the play button, progress bar
 * and time label. Since convert shows progress only when duration is positive, setProgressDuration
 * has to be called before progress updates can appear.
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

public class Type14Adapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {
    private int duration;
    private int currentIndex;
    private boolean isPause;
    /**
     * Layout position of the row whose audio is playing; -1 matches no row, so every row draws the
     * idle play button until setProgress is called.
     */
    private int ListenerPosition = -1;
    private final int mType;
    public Type14Adapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data,int mType) {
        super(layoutResId, data);
        this.mType=mType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListenerQuestionListBean.ListBeanX item) {
        // Reads the arrange flag from the first sub-item only, so the group needs at least one
        // sub-item or get(0) throws.
        if (item.getList().get(0).isArrange){
            //已排版
            helper.setGone(R.id.iv_arrange,true);
        }else {
            helper.setGone(R.id.iv_arrange,false);
        }

        ExpandableTextView expandableText = helper.getView(R.id.expandable_text);
        if (mType==14){
            String title=item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                expandableText.setContent(AppUtils.toStyledText(title),!item.isCollapsed());
            } else {
                // An empty title still goes through setContent, so the view is given empty content
                // rather than keeping whatever it showed before.
                expandableText.setContent(AppUtils.toStyledText(""),!item.isCollapsed());
            }
            // The listener writes the view's new state back to the item, so the next bind of this
            // row passes it to setContent again instead of starting over.
            expandableText.setListener(new ExpandableTextView.OnCollapseListener() {
                @Override
                public void onCollapsedChanged(boolean isExpanded) {
                    item.setCollapsed(isExpanded);
                }
            });
            // setGone(id, true) makes the view visible and false hides it; this pair of calls
            // recurs for the answer, audio bar and picture.
            helper.setGone(R.id.tv_answer,true);

            TextView tvans = helper.getView(R.id.tv_answer);
            AppUtils.setStyledText(item.getContent(),tvans);

        } else if (mType==15){
            helper.setGone(R.id.tv_answer,false);
            expandableText.setVisibility(View.GONE);
            helper.setGone(R.id.tv_title,true);
            AppUtils.setStyledText(item.getTitle(), helper.<TextView>getView(R.id.tv_title));
            RecyclerView rvCheck = helper.getView(R.id.recycler);
            // A new CheckOptionAdapter is built on every bind from the group's sub-items, so
            // option state must live in those sub-items, not in the adapter.
            final CheckOptionAdapter checkOptionAdapter = new CheckOptionAdapter(R.layout.item_check_option,item.getList());
            rvCheck.setLayoutManager(new LinearLayoutManager(mContext));
            rvCheck.setAdapter(checkOptionAdapter);
            // Touches on the nested list are passed to the row's own view so the row still reacts
            // to them, and the row's result decides whether the touch is consumed.
            rvCheck.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
        }

        // The audio bar appears only when the item has an audio URL.
        if (TextUtils.isEmpty(item.getAudUrl())){
            helper.setGone(R.id.ll_listener,false);
        }else {
            helper.setGone(R.id.ll_listener,true);
        }

        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)){
            helper.setGone(R.id.iv_pic,false);
        }else {
            helper.setGone(R.id.iv_pic,true);
            Glide.with(mContext).load(imgUrl).into((ImageView) helper.getView(R.id.iv_pic));
        }

        LinearLayout ll_root = helper.getView(R.id.ll_root);
        if(item.isSelect()){
            ll_root.setBackgroundResource(R.color.color_1aff7d4e);
        }else{
            ll_root.setBackgroundResource(R.color.white);
        }

        //设置进度条
        helper.addOnClickListener(R.id.iv_play);
        ImageView iv_play = helper.getView(R.id.iv_play);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Compared with ListenerPosition, which setProgress fills from the caller's position
        // value.
        final int position = helper.getLayoutPosition();

        // Three cases: this row is playing with a known length and not paused, so it draws the
        // stop icon and live progress; this row is paused, so only the icon changes to play and
        // the bar and time stay as last drawn; any other case resets the row to idle.
        if (ListenerPosition == position) {
            if (duration > 0) {
                if (!isPause) {
                    iv_play.setImageResource(R.mipmap.icon_stop);
                    float per = (float)(currentIndex)/ (float)(duration);
                    progressBar.setMax(duration);
                    // The bar moves only once playback passes 6% of the length. With duration
                    // 60000 and currentIndex 3000 the ratio is 0.05 and the bar keeps its old
                    // value; at 4000 it is about 0.067 and the bar jumps to 4000.
                    if (per > 0.06) {
                        progressBar.setProgress(currentIndex);
                    }
                    tv_time.setText(formatTime(currentIndex));
                    tv_time.setVisibility(View.VISIBLE);
                }else{
                    iv_play.setImageResource(R.mipmap.icon_play);
                }

            } else {
                iv_play.setImageResource(R.mipmap.icon_play);
                progressBar.setProgress(0);
                tv_time.setVisibility(View.GONE);
            }
        } else {
            iv_play.setImageResource(R.mipmap.icon_play);
            progressBar.setProgress(0);
            tv_time.setVisibility(View.GONE);
        }

    }

    /**
     * Refreshes both the newly reported row and the previous one, so the previous row rebinds
     * against the new ListenerPosition and falls back to the idle play button.
     */
    public void setProgress(int currentIndex,int currentPositon, int lastPosition,boolean isPause) {
        this.isPause = isPause;
        this.currentIndex = currentIndex;
        this.ListenerPosition = currentPositon;
        notifyItemChanged(currentPositon);
        notifyItemChanged(lastPosition);
    }

    /**
     * Stores the track length in the same unit as currentIndex; until it is positive, the playing
     * row is drawn as idle.
     */
    public void setProgressDuration(int duaction) {
        this.duration = duaction;
    }

    /**
     * Splits ms into days, hours, minutes, seconds and milliseconds by successive remainders and
     * returns only zero-padded minutes and seconds. For example, 75000 gives minute 1 and second
     * 15, so "01:15"; 3725000 gives hour 1 and returns "02:05", because hours are not part of the
     * text.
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

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return strMinute + ":" + strSecond ;
    }
}
