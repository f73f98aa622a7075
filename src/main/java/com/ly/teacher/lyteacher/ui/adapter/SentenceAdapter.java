/*
 * Binds each sub-question to a list row, covering audio progress controls, question text, an
 * optional image, and the answer area. mType, set through setType, picks the answer mode. In one
 * mode the single right answer is shown as styled text. In the other, a list of reference answers
 * is shown; it is read from the item's cache or requested over the network and cached on the item.
 * setProgressDuration and setProgress feed the playback fields that convert reads, and setProgress
 * triggers the rebind. So the duration should be set before progress updates arrive.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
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
import com.ly.teacher.lyteacher.api.ExamApiservice;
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

public class SentenceAdapter extends BaseQuickAdapter<SubQuestionListBean, BaseViewHolder> {
    /**
     * Compared against mShowAnswerTypeList in convert to choose the answer mode; it stays 0 until
     * setType is called.
     */
    private int mType; //类型
    /**
     * Playback position in milliseconds, applied to the progress bar and formatted by formatTime
     * for the row being played.
     */
    private int currentIndex;
    /**
     * Total playback length in milliseconds; used as both the progress bar maximum and the
     * total-time label.
     */
    private int mProgressDuration;
    /**
     * Type codes whose rows show the fetched reference-answer list instead of the single right
     * answer.
     */
    private Integer[] mShowAnswerTypeList = {3,5,19,41,42,36,54,53,39,66,68};
    public SentenceAdapter(int layoutResId, @Nullable List<SubQuestionListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubQuestionListBean item) {
       int position = helper.getLayoutPosition();

        LinearLayout ll_listener = helper.getView(R.id.ll_listener);
        ImageView iv_play = helper.getView(R.id.iv_play);
        // Taps on the play icon are reported through the adapter's item-child click listener
        // rather than handled here.
        helper.addOnClickListener(R.id.iv_play);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView tv_currentTime = helper.getView(R.id.tv_currentTime);
        TextView tv_totalTime = helper.getView(R.id.tv_totalTime);
        // Only the item flagged with playingPosition 1 shows live progress. Every other row is
        // reset to zero because row views are recycled and could still show an older item's
        // progress.
        if (item.getPlayingPosition()== 1){
            if (item.isPlaying()){
                iv_play.setImageResource(R.mipmap.exam_complete_playing);
            }else {
                iv_play.setImageResource(R.mipmap.exam_complete_play);
            }
            tv_currentTime.setText(formatTime(currentIndex));
            tv_totalTime.setText(formatTime(mProgressDuration));
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current max. With an old max of 0, a progress of 30000 would be stored as 0.
            progressBar.setMax(mProgressDuration);
            progressBar.setProgress(currentIndex);
        }else {
            iv_play.setImageResource(R.mipmap.exam_complete_play);
            tv_currentTime.setText("00:00");
            tv_totalTime.setText("00:00");
            progressBar.setProgress(0);
            progressBar.setMax(0);
        }

        TextView tv_questionContent = helper.getView(R.id.tv_questionContent);
        ImageView iv_src = helper.getView(R.id.iv_src);
       LinearLayout ll_answerList = helper.getView(R.id.ll_answerList);
       LinearLayout ll_answer = helper.getView(R.id.ll_answer);
       TextView tv_answer = helper.getView(R.id.tv_answer);
        TextView tv_position = helper.getView(R.id.tv_position);
        // Layout positions start at 0, so the first row is labelled "1. ".
        tv_position.setText(position + 1 + ". ");

        String questionContent = item.getQuestionContent();
       if (TextUtils.isEmpty(questionContent)){
           tv_questionContent.setVisibility(View.GONE);
       }else {
           tv_questionContent.setVisibility(View.VISIBLE);
           AppUtils.setStyledText(questionContent,tv_questionContent);
       }

       if (TextUtils.isEmpty(item.getQuestionAudio())){
           ll_listener.setVisibility(View.GONE);
       }else {
           ll_listener.setVisibility(View.VISIBLE);
       }
       String questionIamge = item.getQuestionIamge();
       if (TextUtils.isEmpty(questionIamge)){
           iv_src.setVisibility(View.GONE);
       }else {
           iv_src.setVisibility(View.VISIBLE);
           Glide.with(mContext).load(questionIamge).into(iv_src);

           // Tapping the image opens it full size, using the URL this row was bound with.
           iv_src.setOnClickListener(view -> {
               BigPicActivity.start(mContext,questionIamge);
           });
       }
       // These defaults come from showAnswer alone; the type branch below overrides them for both
       // containers.
       boolean showAnswer = item.isShowAnswer();
        if (showAnswer){
            ll_answer.setVisibility(View.VISIBLE);
            ll_answerList.setVisibility(View.VISIBLE);
        }else {
            ll_answerList.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
        }
        String rightAnswer = item.getRightAnswer();
       // The int type is autoboxed, so contains matches by Integer equality against the listed
       // codes.
       if (Arrays.asList(mShowAnswerTypeList).contains(mType)){
           ll_answer.setVisibility(View.GONE);
           // Items flagged as coming from a big question keep their answers hidden even when
           // showAnswer is set.
           if (showAnswer && ! item.isFromBigQuestion()){
               ll_answerList.setVisibility(View.VISIBLE);
           }else {
               ll_answerList.setVisibility(View.GONE);
           }

           List<ObjectAnswerContentBean.DataBean> answerList = item.getAnswerList();
           // The tag records which item the recycled row now shows. The asynchronous fetch
           // compares against it before filling the row.
           ll_answerList.setTag(item);

           // A cached list is rendered directly; an empty or null cache triggers a request, whose
           // result fills the cache for later binds.
           if (answerList != null && answerList.size()>0){
               setAnswerList(answerList,ll_answerList);
           }else {
               getAnswerList(item.getId(),ll_answerList,item);
           }

       }else {
           if (showAnswer && ! item.isFromBigQuestion())
           {
               ll_answer.setVisibility(View.VISIBLE);
           }else {
               ll_answer.setVisibility(View.GONE);
           }
           ll_answerList.setVisibility(View.GONE);
           // The right answer is written even when its container is hidden, so revealing the
           // container needs no rebind.
           AppUtils.setStyledText(rightAnswer,tv_answer);
       }



    }

    /**
     * Requests the objective answer contents for the question id and stores the returned data on
     * the item. It renders the data only if the row's tag still refers to that same item, because
     * the row may have been recycled for another item while the request was pending. On error
     * nothing is stored, so the next bind of this item requests again.
     */
    private void getAnswerList(int id, LinearLayout ll_answerList, SubQuestionListBean item) {

        RetrofitClient.getRetrofit("https://exam-service.example//").create(ExamApiservice.class)
                .getObjectAnswerContent( id)
                .map(new Function<ObjectAnswerContentBean, ObjectAnswerContentBean>() {
                    @Override
                    public ObjectAnswerContentBean apply(ObjectAnswerContentBean examinationBean) throws Exception {
                        return examinationBean;
                    }
                }).compose(RetrofitClient.sObservableTransformer).subscribe(new Observer<ObjectAnswerContentBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ObjectAnswerContentBean s) {
                List<ObjectAnswerContentBean.DataBean> dataList = new ArrayList<>();
                 if (s!= null){
                       dataList = s.getData();
                       item.setAnswerList(dataList);
                     // This is an identity comparison with the item captured at request time, not
                     // an equality check.
                     if (ll_answerList.getTag() == item){
                         setAnswerList(dataList,ll_answerList);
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
     * Keeps only answers scoring 80 or more, sorts them by DataBean's own ordering, and renders at
     * most the first two as labelled lines. For example, scores 95, 70, 85 and 90 leave three
     * entries, and only two rows are added after sorting.
     */
    private void setAnswerList(List<ObjectAnswerContentBean.DataBean> answerList, LinearLayout ll_answerList) {
        // Cleared first so that rebinding a recycled row does not append answers beside earlier
        // ones.
        ll_answerList.removeAllViews();
        List<ObjectAnswerContentBean.DataBean> list = new ArrayList<>();
        for (int i = 0;i<answerList.size();i++){
            ObjectAnswerContentBean.DataBean dataBean = answerList.get(i);
            if (dataBean.getScore() >= 80){
                list.add(dataBean);
            }
        }
        Collections.sort(list);
        List<ObjectAnswerContentBean.DataBean> sortList;
        if (list.size()>2){
            // subList returns a view backed by list, which is only read afterwards.
            sortList =  list.subList(0,2);
        }else {
            sortList = list;
        }

        for (int i=0;i<sortList.size();i++){
            TextView tv_answer = new TextView(mContext);
            String questionAnswer = sortList.get(i).getQuestionAnswer();
            if (!TextUtils.isEmpty(questionAnswer)){
                // Tabs, carriage returns and line feeds are removed so that each reference answer
                // renders without internal breaks.
                Pattern p = Pattern.compile("\t|\r|\n");//正则表达式，过滤换行符
                Matcher m = p.matcher(questionAnswer);//过滤换行符的文本
                questionAnswer = m.replaceAll("");
            }
            SpannableString ssb = new SpannableString("【参考答案"+(i+1)+"】"+questionAnswer);//前景色
            ForegroundColorSpan colorSpan = null;
            // The colour depends on the answer's index, so the first and second reference answers
            // are told apart by colour.
            if (i==0){
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2ed886));
            }else if (i == 1){
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_61a5f9));
            }else {
                colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f98f61));
            }
            if (i+1 >= 10){
                // The span covers the whole label and answer, so it overrides the plain text
                // colour set just below.
                ssb.setSpan(colorSpan, 0,  ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                ssb.setSpan(colorSpan, 0,  ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv_answer.setText(ssb);
            tv_answer.setTextColor(mContext.getResources().getColor(R.color.color_858c96));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds an 8dp gap below each answer line.
            layoutParams.setMargins(0,0,0, DensityUtils.dp2px(mContext,8));
            ll_answerList.addView(tv_answer,layoutParams);

        }
    }

    /**
     * Splits milliseconds into units but returns only minutes and seconds. Minutes are taken as
     * the remainder within an hour. For example, 75500 gives "01:15", while 3725000 (1h 2m 5s)
     * gives "02:05".
     */
    public String formatTime(long progress) {
        long days = (progress / (60 * 60 * 24 * 1000));
        long hours = ((progress - days * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000));
        long minutes = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
        long second = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
        long millisecond = (progress - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) % 1000;


        String result = "";
        String sDay = days < 10 ? "0" + days : "" + days;
        String sHour = hours < 10 ? "0" + hours : "" + hours;
        String sMin = minutes < 10 ? "0" + minutes : "" + minutes;
        String sSecond = second < 10 ? "0" + second : "" + second;
        String sMilli = millisecond < 10 ? "0" + millisecond : "" + millisecond;
        sMilli = millisecond < 100 ? "0" + sMilli : "" + sMilli;
        result = sMin + ":" + sSecond;
        return result;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Stores the new position and rebinds only the row at the given adapter position. The playing
     * row itself is chosen from the item's playingPosition flag.
     */
    public void setProgress(int currentIndex, int position) {
        this.currentIndex = currentIndex;
        notifyItemChanged(position);
    }

    /**
     * Does not refresh any row; the value is picked up at the next bind, usually caused by
     * setProgress.
     */
    public void setProgressDuration(int progressDuration) {
        this.mProgressDuration = progressDuration;
    }
}
