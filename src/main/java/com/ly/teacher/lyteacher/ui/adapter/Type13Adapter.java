/*
 * Binds question groups, one row per group. A row shows an arrange marker, a collapsible styled
 * passage, an optional title, a play control when audio exists, an optional image, a nested option
 * list and a selection background. Playback state is held in fields shared by every row and set
 * from outside. setProgressDuration stores the length, and setProgress stores the position,
 * elapsed time and pause flag, then rebinds the new and old rows so convert redraws them.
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

public class Type13Adapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    /**
     * Layout position of the playing row; the initial -1 never matches, so nothing is drawn as
     * playing until setProgress runs.
     */
    private int ListenerPosition=-1;
    /**
     * Elapsed milliseconds; becomes the bar progress and the text from formatTime.
     */
    private int currentIndex;
    /**
     * Audio length in milliseconds; 0 makes even the active row show the play icon.
     */
    private int duration;
    private boolean isPause;


    public Type13Adapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ListenerQuestionListBean.ListBeanX item) {

        // The group needs at least one sub-question, since get(0) reads the flag that shows or
        // hides the arrange marker.
        ListenerQuestionListBean.ListBeanX.ListBean listBeanXBean = item.getList().get(0);
        boolean arrange = listBeanXBean.isArrange;
        if (arrange) {
            helper.setGone(R.id.iv_arrange,true);
        }else {
            helper.setGone(R.id.iv_arrange,false);
        }

        ExpandableTextView expandableText = helper.getView(R.id.expandable_text);

        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            CharSequence specialText = AppUtils.toStyledText(content);

            // The expanded flag is the inverse of the item's collapsed flag. The listener below
            // stores every change back on the item, so the state follows the data rather than the
            // reused view.
            expandableText.setContent(specialText,!item.isCollapsed());

        } else {
            // Setting empty text keeps a reused view from showing the previous group's passage.
            expandableText.setContent("",!item.isCollapsed());
        }

        // Replaced on each bind, so the state goes to the item currently shown.
        expandableText.setListener(new ExpandableTextView.OnCollapseListener() {
            @Override
            public void onCollapsedChanged(boolean state) {

                item.setCollapsed(state);

            }
        });


        // A missing title hides its view; otherwise the title is shown as styled text.
        String bTitle = item.getTitle();
        if (TextUtils.isEmpty(bTitle)) {
            helper.setGone(R.id.tv_bigquestion_title, false);
        } else {
            helper.setGone(R.id.tv_bigquestion_title, true);
            TextView tv = helper.getView(R.id.tv_bigquestion_title);
            AppUtils.setStyledText(bTitle, tv);
        }



        String audUrl = item.getAudUrl();
        if (TextUtils.isEmpty(audUrl)) {
            helper.setGone(R.id.ll_listener, false);
        } else {
            helper.setGone(R.id.ll_listener, true);
        }

        String imgUrl = item.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setGone(R.id.iv_article,false);
        }else {
            helper.setGone(R.id.iv_article,true);
            ImageView iv_article = helper.getView(R.id.iv_article);
            // The image loads asynchronously through Glide, and a later load into this view takes
            // its place.
            Glide.with(mContext).load(imgUrl).into(iv_article);
        }


        RecyclerView recyclerView = helper.getView(R.id.recycler);

        CheckOptionType13Adapter checkOptionAdapter = new CheckOptionType13Adapter(R.layout.item_check_option, item.getList());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(checkOptionAdapter);
        // 将触摸事件交给条目视图处理
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the nested options are handed to the row view, so tapping an option
                // acts like tapping the row.
                return helper.itemView.onTouchEvent(event);
            }
        });


        LinearLayout ll_root = helper.getView(R.id.ll_root);
        if (item.isSelect()) {
            ll_root.setBackgroundResource(R.color.color_1aff7d4e);

        } else {
            ll_root.setBackgroundResource(R.color.white);
        }


        // Taps on the play icon reach the host through the base adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_listener);

        ImageView iv_listener = helper.getView(R.id.iv_listener);
        ProgressBar progress_bar = helper.getView(R.id.progress_bar);
        TextView tv_duration = helper.getView(R.id.tv_duration);

        int position = helper.getLayoutPosition();

        if (ListenerPosition == position) {
            if (duration > 0) {
                if (!isPause) {
                    iv_listener.setImageResource(R.mipmap.icon_stop);
                    float v = (float) currentIndex / duration;
                    progress_bar.setMax(duration);
                    // The bar only advances beyond 6% played. For example, a 100000 ms length with
                    // 5000 ms gives 0.05 and leaves the bar, while 7000 ms gives 0.07 and moves
                    // it.
                    if (v > 0.06) {
                        progress_bar.setProgress(currentIndex);
                    }
                    tv_duration.setText(formatTime(currentIndex));
                    tv_duration.setVisibility(View.VISIBLE);

                } else {
                    // A paused row only changes its icon back to play; the bar and time keep their
                    // last values.
                    iv_listener.setImageResource(R.mipmap.icon_play);
                }
            } else {
                iv_listener.setImageResource(R.mipmap.icon_play);
                progress_bar.setProgress(0);
                tv_duration.setVisibility(View.GONE);
            }
        } else {
            iv_listener.setImageResource(R.mipmap.icon_play);
            progress_bar.setProgress(0);
            tv_duration.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the length only; it takes effect when rows are rebound, usually through setProgress.
     */
    public void setProgressDuration(int duration){
        this.duration=duration;

    }

    /**
     * Sets the shared state, then rebinds the new active row and oldP so the previous row is reset
     * to idle.
     */
    public void setProgress(int progress,  int position,int oldP, boolean isPause) {

        this.isPause = isPause;
        currentIndex = progress;
        ListenerPosition=position;
        this.notifyItemChanged(position);
        this.notifyItemChanged(oldP);

    }


    /**
     * Divides milliseconds into days, hours, minutes, seconds and a remainder, and returns only
     * two-digit minutes and seconds. For example, 9000 gives "00:09", and 3609000 (one hour and
     * nine seconds) also gives "00:09".
     */
    public String formatTime(long time) {
        //除以1000是为了转换成秒
        long day = time / (24 * 3600 * 1000);
        long hour = (time - day * 24 * 3600 * 1000) / (3600 * 1000);
        long min = (time - day * 24 * 3600 * 1000 - hour * 3600 * 1000) / (60 * 1000);
        long sec = (time - day * 24 * 3600 * 1000 - hour * 3600 * 1000 - min * 60 * 1000) / (1000);
        long ms = (time - day * 24 * 3600 * 1000 - hour * 3600 * 1000 - min * 60 * 1000 - sec * 1000);
        String dayStr = day < 10 ? 0 + "" + day : day + "";
        String hourStr = hour < 10 ? 0 + "" + hour : hour + "";
        String minStr = min < 10 ? 0 + "" + min : min + "";
        String secStr = sec < 10 ? 0 + "" + sec : sec + "";
        String msStr = ms < 10 ? 0 + "" + ms : ms + "";
        return minStr + ":" + secStr;
    }


}
