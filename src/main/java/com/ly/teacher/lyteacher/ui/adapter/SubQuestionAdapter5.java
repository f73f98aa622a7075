/*
 * Renders sub-questions with an audio bar, an optional picture and an answer area whose form
 * depends on the question type given to setQuestionType. Each item's playingPosition flag marks
 * the playing row. Progress and duration are single adapter fields set by updatePlayProgress and
 * setPlayDuration and drawn on whichever row is flagged. For types in specialQuestionTypes, the
 * answer area lists up to two reference answers fetched from the network and cached on the item.
 * Every other type shows the item's right-answer text.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.api.ApiService2;
import com.ly.teacher.lyteacher.api.RetrofitClient;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.bean.SubQuestionListBean;
import com.ly.teacher.lyteacher.ui.activity.BigPicActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubQuestionAdapter5 extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    private int playProgress;
    private int playDuration;
    private int questionType;
    /**
     * These are the question types that get fetched reference answers instead of the right-answer
     * text. The check autoboxes questionType to Integer so List.contains matches these entries.
     */
    private Integer[] specialQuestionTypes = {3, 5, 19, 41, 42, 36, 54, 53, 39, 66, 68};

    public SubQuestionAdapter5(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
        int adapterPosition = helper.getLayoutPosition();
        LinearLayout llListener = helper.getView(R.id.llListener);
        ImageView playButton = helper.getView(R.id.iv_di_play);
        helper.addOnClickListener(R.id.iv_di_play);
        ProgressBar progressBar = helper.getView(R.id.pb_play);
        TextView curtime = helper.getView(R.id.tv_cur_time);
        TextView tvAllTime = helper.getView(R.id.tv_alltime);
        int playingPosition = item.getPlayingPosition();
        // A value of 1 marks this item as the one whose audio is loaded. The shared progress and
        // duration are drawn only for it, and other rows reset to 00:00 with an empty bar.
        if (playingPosition == 1) {
            if (item.isPlaying()) {
                playButton.setImageResource(R.mipmap.zanting);
            } else {
                playButton.setImageResource(R.mipmap.bofang);
            }
            curtime.setText(formatTime(playProgress));
            tvAllTime.setText(formatTime(playDuration));
            progressBar.setMax(playDuration);
            progressBar.setProgress(playProgress);
        } else {
            playButton.setImageResource(R.mipmap.bofang);
            curtime.setText("00:00");
            tvAllTime.setText("00:00");
            progressBar.setProgress(0);
            progressBar.setMax(0);
        }

        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        LinearLayout llReferenceAnswer = helper.getView(R.id.ll_reference_answer);
        // The tag ties the container to the item bound now; loadAnswers compares it later to tell
        // whether the view was recycled to another item while the request ran.
        llReferenceAnswer.setTag(item);
        LinearLayout llRightAnswerParent = helper.getView(R.id.ll_rightAnswer_parent);
        TextView tvRightAnswer = helper.getView(R.id.tv_rightAnswer);
        TextView tvIndex = helper.getView(R.id.item_tv_index);
        // Numbering follows layout position, so the first row shows 1 followed by a dot and a
        // space.
        tvIndex.setText((adapterPosition + 1) + ". ");
        String content = item.getQuestionContent();
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            AppUtils.setStyledText(content, tvContent);
        }
        if (TextUtils.isEmpty(item.getQuestionAudio())) {
            llListener.setVisibility(View.GONE);
        } else {
            llListener.setVisibility(View.VISIBLE);
        }
        String qPic = item.getQuestionIamge();
        if (TextUtils.isEmpty(qPic)) {
            ivPic.setVisibility(View.GONE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(qPic).into(ivPic);
            // The lambda captures this bind's picture URL, so a tap opens the full-size view of
            // the item shown now.
            ivPic.setOnClickListener(v -> BigPicActivity.start(mContext,qPic));
        }
        //judge是否展示参考答案
        boolean isShowAnswer = item.isShowAnswer();
        // The type branch below sets both containers again, so the visibility that remains is the
        // one that also checks isFromBigQuestion.
        if (isShowAnswer) {
            llRightAnswerParent.setVisibility(View.VISIBLE);
            llReferenceAnswer.setVisibility(View.VISIBLE);
        } else {
            llReferenceAnswer.setVisibility(View.GONE);
            llRightAnswerParent.setVisibility(View.GONE);
        }
        //正确答案
        String rightAnswer = item.getRightAnswer();
        // questionType stays 0 until setQuestionType is called, and 0 is not in the list, so it
        // must be set before binding for special types to take this path.
        if (Arrays.asList(specialQuestionTypes).contains(questionType)) {
            llRightAnswerParent.setVisibility(View.GONE);
            if (isShowAnswer && !item.isFromBigQuestion()) {
                llReferenceAnswer.setVisibility(View.VISIBLE);
            } else {
                llReferenceAnswer.setVisibility(View.GONE);
            }
            List<ObjectAnswerContentBean.DataBean> answerList = item.getAnswerList();
            // A cached non-empty list is drawn directly. Otherwise the answers are requested, so
            // an item whose last request returned nothing asks again on each bind.
            if (answerList != null && answerList.size() > 0) {
                showReferenceAnswers(answerList, llReferenceAnswer);
            } else {
                loadAnswers(item.getId(), llReferenceAnswer, item);
            }
        } else {
            if (isShowAnswer && !item.isFromBigQuestion()) {
                llRightAnswerParent.setVisibility(View.VISIBLE);
            } else {
                llRightAnswerParent.setVisibility(View.GONE);
            }
            llReferenceAnswer.setVisibility(View.GONE);
            AppUtils.setStyledText(rightAnswer, tvRightAnswer);
        }

    }

    /**
     * Requests reference answers for the question id and stores them on the item, so later binds
     * draw them from that cache. onError does nothing, so a failed request leaves the container
     * unchanged and the item uncached.
     */
    private void loadAnswers(int id, LinearLayout llAnswers, SubQuestionListBean item) {
        RetrofitClient.getRetrofit("https://mobile-api.example//").create(ApiService2.class).getObjectAnswerContent(id).map(new Function<ObjectAnswerContentBean, ObjectAnswerContentBean>() {
            @Override
            public ObjectAnswerContentBean apply(ObjectAnswerContentBean bean) throws Exception {
                return bean;
            }
        }).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<ObjectAnswerContentBean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ObjectAnswerContentBean bean) {
               List<ObjectAnswerContentBean.DataBean> newAnswerList = new ArrayList<>();
                if (bean != null) {
                    List<ObjectAnswerContentBean.DataBean> list = bean.getData();
                    //用于后期展开时无需再次网络请求
                    item.setAnswerList(list);
                    // This draws only if the container still carries this item as its tag.
                    // Otherwise the view now shows another row, and the result waits in the item's
                    // cache.
                    if (llAnswers.getTag() == item) {
                        showReferenceAnswers(list, llAnswers);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds the container from scratch. Answers scoring at least 80 are kept, ordered by
     * DataBean's own compareTo, and cut to the first two. For scores 95, 70, 85 and 90, the 70 is
     * dropped and two of the other three remain, each drawn as its own TextView.
     */
    private void showReferenceAnswers(List<ObjectAnswerContentBean.DataBean> list, LinearLayout llReferenceAnswer) {
        // Clearing first keeps earlier answers from piling up when the same row is bound again.
        llReferenceAnswer.removeAllViews();
        List<ObjectAnswerContentBean.DataBean> listNew = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ObjectAnswerContentBean.DataBean dataBean = list.get(i);
            if (dataBean.getScore() >= 80) {
                listNew.add(dataBean);
            }
        }
        Collections.sort(listNew);
        if (listNew.size() > 2) {
            listNew = listNew.subList(0, 2);
        }
        for (int i = 0; i < listNew.size(); i++) {
            TextView textView = new TextView(mContext);

            String answer = listNew.get(i).getQuestionAnswer();
            String noSpaceStr = answer;
            if (!TextUtils.isEmpty(answer)) {
                // Tabs, carriage returns and newlines are removed so each answer reads as one line
                // after its label. An empty answer is used as it is.
                Pattern p = Pattern.compile("\t|\r|\n");
                Matcher m = p.matcher(answer);
                noSpaceStr = m.replaceAll("");
            }

            // The label numbers answers from 1. The color span covers the whole string, label
            // included, and its color is picked by position.
            SpannableString ss = new SpannableString("【参考答案" + (i + 1) + "】" + noSpaceStr);
            ForegroundColorSpan colorSpan;
            if (i == 0) {
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ref_answer1));
            } else if (i == 1) {
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ref_answer2));
            } else {
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ref_answer3));

            }
            if (i + 1 >= 10) {
                ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(colorSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_option));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8 dp bottom margin, converted to pixels for the device density, spaces the
            // answers apart.
            params.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 8.0F));
            llReferenceAnswer.addView(textView, params);

        }

    }

    /**
     * Same mm:ss output as the play bar uses: minutes within the hour and seconds, so 125000 ms
     * gives 02:05.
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

    /**
     * Only the given row is refreshed, since convert draws the shared progress just for the row
     * whose item is flagged as playing.
     */
    public void updatePlayProgress(int playingTime, int adapterPosition) {
        playProgress = playingTime;
        notifyItemChanged(adapterPosition);
    }

    /**
     * There is no refresh here; the duration is drawn on the next bind of the flagged row.
     */
    public void setPlayDuration(int duration) {
        playDuration = duration;
    }

    /**
     * Must be called before the list binds, since convert reads this value to choose between
     * reference answers and right-answer text.
     */
    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
