/*
 * Renders one listening-question group per row with optional audio controls, image, styled text
 * and a nested list of sub-questions, and reports taps through OnMyItemClickListener with the
 * row's position. Playback is driven from outside: the caller sets the duration with
 * setProgressDuration and then pushes each tick through setProgress, which stores the playing row,
 * the position in milliseconds and the pause flag, and rebinds the old and new rows. convert
 * compares each row with the stored playing row to choose the stop or play icon, the progress bar
 * value and the mm:ss time label. Sub-questions of QType 54 use QuestionListAdapter; all other
 * types use QuestionAdapter.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ListenerQuestionListBean;
import com.ly.teacher.lyteacher.ui.dialogfragment.QuestionDetailDialogFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.BaseFragment;

import java.util.List;

public class ListenerAdapter extends BaseQuickAdapter<ListenerQuestionListBean.ListBeanX, BaseViewHolder> {

    /**
     * -1 means no row is playing, so every row starts with the play icon and an empty bar.
     */
    private int ListenerPosition =-1;

    /**
     * Playback position in milliseconds, used both as the progress bar value and as the input to
     * formatTime.
     */
    private int currentIndex;
    private int duration;
    private boolean isPause;
    private OnMyItemClickListener mOnMyItemClickListener;
    /**
     * Its child fragment manager hosts the question detail dialog.
     */
    private final BaseFragment mFragment;

    public ListenerAdapter(int layoutResId, @Nullable List<ListenerQuestionListBean.ListBeanX> listBeans, BaseFragment fragment) {
        super(layoutResId, listBeans);
        mFragment=fragment;

    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerQuestionListBean.ListBeanX item) {
        // The first sub-question decides this flag and the QType branch below, so a group with an
        // empty list would throw.
        if (item.getList().get(0).isArrange) {
            helper.setGone(R.id.iv_arrange, true);
        } else {
            helper.setGone(R.id.iv_arrange, false);
        }
        // Captured at bind time so that the click callbacks report the row that was bound.
        final int layoutPosition = helper.getLayoutPosition();
          helper.addOnClickListener(R.id.iv_play);
        ImageView play = (ImageView)helper.getView(R.id.iv_play);
        ProgressBar process = (ProgressBar)helper.getView(R.id.progressbar);
        final RelativeLayout rl_background = helper.getView(R.id.ll_background);
        rl_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyItemClickListener != null) {
                    mOnMyItemClickListener.onItemClick(layoutPosition);
                }
            }
        });

        // The background and check icon follow the group's own select flag.
        if (item.isSelect()){
            rl_background.setBackgroundResource(R.drawable.shape_choose_select);
            helper.setImageResource(R.id.iv_choose,R.mipmap.icon_choose);
        }else {
            rl_background.setBackgroundResource(R.drawable.shape_choose_normal);
            helper.setImageResource(R.id.iv_choose,R.mipmap.icon_unchoose);
        }
        LinearLayout ll_listener = helper.getView(R.id.ll_listener);
        ImageView iv_src = helper.getView(R.id.iv_src);

        String imgUrl = item.getImgUrl();
        // The audio controls appear only when the group has an audio URL.
        if (TextUtils.isEmpty(item.getAudUrl())){
            ll_listener.setVisibility(View.GONE);
        }else {
            ll_listener.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(imgUrl)){
            iv_src.setVisibility(View.GONE);
        }else {
            iv_src.setVisibility(View.VISIBLE);
            if (imgUrl.contains("http")){
                // Both branches show the same placeholder and error colour while the image loads
                // or fails.
                Glide.with(mContext).load(imgUrl).apply(new RequestOptions().error(R.color.E6EDF5).placeholder(R.color.E6EDF5)).into(iv_src);

            }else {
                Glide.with(mContext).load(""+imgUrl).apply(new RequestOptions().error(R.color.E6EDF5).placeholder(R.color.E6EDF5)).into(iv_src);

            }
        }

        String content = item.getContent();
        TextView tv_bigContent = helper.getView(R.id.tv_bigContent);
        if (TextUtils.isEmpty(content)){
            tv_bigContent.setVisibility(View.GONE);
        }else {
            tv_bigContent.setVisibility(View.VISIBLE);
            AppUtils.setStyledText(content,tv_bigContent);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_subject);
        String answer="";
        if(item.getList().get(0).QType == 54){
            List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
            // A selected first sub-question marks every sub-question in the group as selected, so
            // the nested list shows the whole group as chosen.
            if(item.getList().get(0).isSelect()){
                for (ListenerQuestionListBean.ListBeanX.ListBean listBean : item.getList()) {
                    listBean.setSelect(true);
                }
            }


            // The group's own list is handed in, so the selection changes above are visible to the
            // nested adapter.
            QuestionListAdapter questionListAdapter = new QuestionListAdapter(R.layout.item_questionlist, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(questionListAdapter);
            // Taps anywhere in the nested list select the outer row, not the sub-question.
            questionListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mOnMyItemClickListener != null) {
                    mOnMyItemClickListener.onItemClick(layoutPosition);
                }
            });
            questionListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only the image child opens the detail dialog, which is filled with the tapped
                // sub-question's picture, name and id and flagged as subjective.
                if (view.getId() == R.id.iv_src) { //查看题目详情
                    QuestionDetailDialogFragment questionDetailDialogFragment = new QuestionDetailDialogFragment();
                    Bundle bundle = new Bundle();
                    ListenerQuestionListBean.ListBeanX.ListBean listBean = item.getList().get(position);
                    bundle.putString("pic", listBean.getImgUrl());
                    bundle.putString("question", listBean.getName());
                    bundle.putString("questionId", listBean.getId());
                    bundle.putBoolean("isSubjective", true);
                    questionDetailDialogFragment.setArguments(bundle);
                    questionDetailDialogFragment.show(mFragment.getChildFragmentManager(), null);
                }
            });

        }else {
            List<ListenerQuestionListBean.ListBeanX.ListBean> list = item.getList();
            for (ListenerQuestionListBean.ListBeanX.ListBean listBean : list) {
                answer=answer+listBean.getAnswer()+"   ";
            }
            QuestionAdapter questionadapter = new QuestionAdapter(R.layout.item_question, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(questionadapter);
            questionadapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnMyItemClickListener != null) {
                        mOnMyItemClickListener.onItemClick(layoutPosition);
                    }
                }
            });
            // QuestionAdapter's extra callback also reports the outer row.
            questionadapter.setOnThreeItemClickListener(new QuestionAdapter.OnThreeItemClickListener() {
                @Override
                public void onItemclick() {
                    if (mOnMyItemClickListener != null) {
                        mOnMyItemClickListener.onItemClick(layoutPosition);
                    }                }
            });

        }

        TextView tv_time = helper.getView(R.id.tv_time);
            // Only the playing row shows live progress; a duration of 0 or less there still shows
            // the idle state.
            if (ListenerPosition==layoutPosition) {
                 if(duration > 0){
                    if(!isPause){
                        play.setImageResource(R.mipmap.icon_stop);
                        // Float division: with duration 60000, position 3000 gives 0.05 and leaves
                        // the bar as it was, while 4000 gives about 0.067 and moves it.
                        float schedule = currentIndex;
                        int max = duration;
                        process.setMax(max);
                        if(schedule / max > 0.06){
                            process.setProgress(currentIndex);
                        }
                        tv_time.setText(formatTime(currentIndex));
                        tv_time.setVisibility(View.VISIBLE);
                    }else {
                        play.setImageResource(R.mipmap.icon_play);
                    }
                }else {
                     play.setImageResource(R.mipmap.icon_play);
                    process.setProgress(0);
                    tv_time.setVisibility(View.GONE);
                }
            }else {
            // 没在播音频得条目
            play.setImageResource(R.mipmap.icon_play);
            process.setProgress(0);
            tv_time.setVisibility(View.GONE);

            }
    }

    /**
     * lstPosition is the previously playing row; rebinding it lets it drop back to the idle state,
     * and rebinding listenerPosition draws the new progress.
     */
    public void setProgress(int currentIndex,int listenerPosition,int lstPosition,boolean isPause) {
        this.isPause = isPause;
        this.currentIndex = currentIndex;
        ListenerPosition=listenerPosition;
        notifyItemChanged(listenerPosition);
        notifyItemChanged(lstPosition);
    }
    /**
     * The value is only stored; it takes effect on the next rebind, such as the next setProgress
     * call.
     */
    public void setProgressDuration(int duration) {
        this.duration = duration;
    }
    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.mOnMyItemClickListener = onMyItemClickListener;
    }
    /**
     * Receives the outer row position from every tap source in a row: the background, the nested
     * list items and QuestionAdapter's extra callback.
     */
    public interface OnMyItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Returns minutes and seconds within the hour as mm:ss; hours and days are dropped, so 65000
     * ms gives "01:05" and 3725000 ms (1h 2m 5s) gives "02:05".
     */
    public String formatTime(long ms) {
        long day = 24 * 3600 * 1000;
        long ms0 = ms;
        long dayLeave = ms0 % day;
        long hour = 60 * 60 * 1000;
        long hourLeave = dayLeave % hour;
        long min = 60 * 1000;
        long minLeave = hourLeave % min;
        long s = 1000;

        long dayShow = ms0 / day;
        long hourShow = dayLeave / hour;
        long minShow = hourLeave / min;
        long sShow = minLeave / s;
        long msShow = minLeave % s;
        String days = dayShow + "";
        if (dayShow < 10) {
            days = "0" + days;
        }
        String hours = hourShow + "";
        if (hourShow < 10) {
            hours = "0" + hours;
        }
        String mins = minShow + "";
        if (minShow < 10) {
            mins = "0" + mins;
        }
        String ss = sShow + "";
        if (sShow < 10) {
            ss = "0" + ss;
        }
        String msss = msShow + "";
        if (msShow < 10) {
            msss = "0" + msss;
        }
        if (msShow < 100) {
            msss = "0" + msss;
        }

        return mins + ":" + ss;
    }


}
