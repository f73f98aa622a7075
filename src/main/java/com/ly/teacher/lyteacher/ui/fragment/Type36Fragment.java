/*
 * Shows one drag-to-fill-blank homework question, scores a completed answer and uploads the
 * result. When the page becomes visible, onFragmentVisibleChange reads the question bean from the
 * arguments, fills the header, image and speaker, may autoplay the question audio, and calls
 * setupQuestion. setupQuestion turns "##" markers into blanks, splits the "#"-separated options
 * and answers, and hands them to the blank view. Each answer change rebuilds a "#"-joined answer
 * string; once every blank is filled, it computes a score and stars and sends them through
 * uploadScore, whose result sets or clears the item's needWait flag. playAudio streams the
 * question audio and, on most errors, falls back to a copy downloaded into the external cache.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;
import com.ly.teacher.lyteacher.widget.ChoiceItem;
import com.ly.teacher.lyteacher.widget.selecttext.BlankAnswer;
import com.ly.teacher.lyteacher.widget.selecttext.DragFillBlankView2;
import com.ly.teacher.lyteacher.widget.selecttext.Option;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one question page; onAttach must find a NewHomeworkActivity host and
 * onFragmentVisibleChange must load item before setupQuestion, playAudio, checkUpdate or the click
 * handler run, since all of them dereference activity and item.
 */
public class Type36Fragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.dfbv_content)
    DragFillBlankView2 mDfbvContent;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private NewHomeworkActivity activity;
    private ItemDetailBean.ListBean item;
    private int selectedIndex;
    private MediaPlayer mediaPlayer;
    /**
     * True from the start of playAudio until playback completes, the expiry error is handled,
     * stopAll runs or a speaker tap stops it; the speaker click reads it to choose between stop
     * and play.
     */
    private boolean isPlaying;
    private AnimationDrawable speakerAnimation;
    /**
     * Both paths are set only by the error fallback in playAudio: a directory under the external
     * cache, and the per-user, per-question mp3 path inside it.
     */
    private String audioDir;
    private String audioPath;
    private String userIdStr;
    /**
     * Value 1 selects automatic scoring in onAnswerChanged; any other value uploads -10 with zero
     * stars.
     */
    private int scoreMode = 1;

    /**
     * Sends the score and answer through sSharedApi.updateSentence on the schedulers from
     * RxSchedulers. On any failure, needWait on the bean ends true. It ends false only when the
     * server returns code "0000", which also posts NextCheckEvent.
     */
    private void uploadScore(int homeworkId, String userId, int qid,
                            Float score, int maxScore, String answerContent,
                            String answerSelect, String f, int starCount, ItemDetailBean.ListBean item1) {
        sSharedApi.updateSentence(homeworkId, userId, qid, score,
                maxScore, answerContent, answerSelect, f, starCount)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(activity) {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // Every call in this class passes the field item as item1, so setting the
                        // flag on item marks the same bean.
                        item.setNeedWait(true);
                        // The dialog is cancelled only if it exists and is showing, so a failure
                        // that arrives when no dialog is open does nothing more than show the
                        // toast.
                        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                            activity.loadingDialog.cancelIfShowing();
                        }
                        Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(UpdateSentenceBean bean) {
                        String code = bean.getCode();
                        // Any code other than "0000" counts as a failure. The question stays
                        // pending, and the returned code is logged as the stack text of an error
                        // record of type 4.
                        if (!code.equals("0000")) {
                            item1.setNeedWait(true);
                            saveErrorLog(userId, 4, "上传评分错误", code, qid, homeworkId);
                            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                                activity.loadingDialog.cancelIfShowing();
                            }
                            Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                        } else {
                            // Success notifies EventBus subscribers through NextCheckEvent and
                            // clears the pending flag, so checkUpdate need not resend.
                            EventBus.getDefault().post(new NextCheckEvent());
                            item1.setNeedWait(false);
                        }
                    }
                });
    }

    /**
     * Rebuilds the text, options, blank positions and restored answers from item on each call; it
     * runs on every visibility change and again after "check".
     */
    private void setupQuestion() {
        //题目
        String questionContent = item.getQuestionContent();
        // The two newlines go at the end of the text, so they shift no blank offset found below.
        questionContent = questionContent + "\n\n";
        // Each "##" marker becomes exactly eight underscores, the width the blank search below
        // depends on.
        questionContent = questionContent.replaceAll("##", "________");
        //选项
        String direction = item.getDirection();
        List<Option> optionList = new ArrayList<>();
        if (!TextUtils.isEmpty(direction)) {
            // An empty direction gives no options at all; split also drops trailing empty pieces.
            List<String> list = Arrays.asList(direction.split("#"));
            for (String option : list) {
                optionList.add(new Option(option));
            }
        }

        List<ChoiceItem> choiceItemList = new ArrayList<>();
        //题目中的每个空位（8个下划线）
        StringBuilder builder = new StringBuilder(questionContent);
        int start = builder.indexOf("________");
        if (start != -1) {
            int end = start + 8;
            builder.replace(start, end, "________");
            ChoiceItem blank = new ChoiceItem(start, end);
            choiceItemList.add(blank);
        }

        while (start != -1) {
            // Searching from start+8 skips the blank just found, so each run of eight underscores
            // is counted once.
            start = builder.indexOf("________", start + 8);
            if (start != -1) {
                int end = start + 8;
                builder.replace(start, end, "________");
                ChoiceItem blank = new ChoiceItem(start, end);
                choiceItemList.add(blank);
            }
        }

        //答案
        String answer = item.getAnswer();
        List<BlankAnswer> blankAnswerList = new ArrayList<>();
        if (!TextUtils.isEmpty(answer)) {
            // Padding every "#" with spaces keeps trailing empty answers. Plain "a#" splits to
            // just ["a"], but "a # " splits to ["a ", " "], which trims to ["a", ""], so each
            // blank keeps its slot.
            answer = answer.replace("#", " # ");
            String[] strings = answer.split("#");
            for (int i1 = 0; i1 < strings.length; i1++) {
                strings[i1] = strings[i1].trim();
            }
            List<String> ans = Arrays.asList(strings);
            for (String an : ans) {
                if (!TextUtils.isEmpty(an)) {
                    // Each answer claims the first option with equal text that is not yet
                    // selected, so a word used in two blanks takes two different options. If no
                    // option matches, an empty BlankAnswer with index -1 is added after the last
                    // option is checked. With an empty option list the loop never runs, and that
                    // answer adds nothing.
                    for (int i = 0; i < optionList.size(); i++) {
                        Option option = optionList.get(i);
                        String content = option.getText();
                        boolean selected = option.isSelected();
                        if (content.equals(an) && !selected) {
                            option.setSelected(true);
                            blankAnswerList.add(new BlankAnswer(an, i));
                            break;
                        }
                        if (i == optionList.size() - 1) {
                            blankAnswerList.add(new BlankAnswer("", -1));
                        }
                    }
                } else {
                    blankAnswerList.add(new BlankAnswer("", -1));
                }
            }
        }

        // After "check", the key from answerContent is handed to the view before setContent, so
        // the view can show it next to the student's answers.
        if (activity.isFinish) {
            //显示答案
            String answerContent = item.getAnswerContent();
            if (!TextUtils.isEmpty(answerContent)) {
                List<String> answers = Arrays.asList(answerContent.split("#"));
                mDfbvContent.setAnswerKey(true, answers);
            }
        }

        mDfbvContent.setContent(questionContent, optionList, choiceItemList, blankAnswerList);
        // Runs whenever the student changes a blank; list holds the current text of every blank in
        // blank order.
        mDfbvContent.setOnTextClickListener(new DragFillBlankView2.OnAnswerChangeListener() {
            @Override
            public void onAnswerChanged(List<BlankAnswer> list, int index) {
                selectedIndex = index;

                // Example: blanks "go", "" and "ran" give "go##ran" with finish false, so nothing
                // is scored or uploaded.
                String answer = "";
                boolean finish = true;
                for (int i = 0; i < list.size(); i++) {
                    String pair = list.get(i).getText();
                    if (i == list.size() - 1) {
                        answer += pair;
                    } else {
                        answer += pair + "#";
                    }
                    if (TextUtils.isEmpty(pair)) {
                        finish = false;
                    }
                }

                String answerContent = item.getAnswerContent();
                // The joined answer is saved on every change, even a partial one, so it survives
                // leaving the page and decides whether audio autoplays on return.
                item.setAnswer(answer);

                if (finish) {
                    // Filling the last blank shows rl_unfinish and marks the item with status 1.
                    mRlUnfinish.setVisibility(View.VISIBLE);
                    item.setStatus(1);
                    if (scoreMode == 1) {
                        //计算分数
                        int maxScore = item.getMaxScore();
                        List<String> ansArray = new ArrayList<>();
                        if (!TextUtils.isEmpty(answerContent)) {
                            ansArray = Arrays.asList(answerContent.split("#"));
                        }

                        int sum = 0;
                        // Answers are compared to the key position by position, so a right word in
                        // the wrong blank scores nothing; list must hold at least as many entries
                        // as the key.
                        for (int i = 0; i < ansArray.size(); i++) {
                            String s = ansArray.get(i);
                            String a = list.get(i).getText();
                            if (a.equals(s)) {
                                sum += 1;
                            }
                        }

                        // Example: 2 of 3 correct with maxScore 5 gives 2/3*5 = 3.333...,
                        // formatted as "3.33" and stored as 3.33. Locale.US fixes "." as the
                        // decimal point, so parseFloat also works in locales that use a comma.
                        float score1 = (float) sum / list.size() * maxScore;
                        DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                        float score = Float.parseFloat(format.format(score1));
                        item.setScore(score);
                        int starCount;
                        // The thresholds are compared with the rounded score itself: 0.5 gives 0
                        // stars, 0.7 gives 1, 0.9 gives 2, and 3.33 gives 3.
                        double percent = score;
                        if (percent < 0.6) {
                            starCount = 0;
                        } else if (percent >= 0.6 && percent < 0.8) {
                            starCount = 1;
                        } else if (percent >= 0.8 && percent <= 0.95) {
                            starCount = 2;
                        } else {
                            starCount = 3;
                        }

                        // needWait is raised before the upload; only a successful upload clears
                        // it.
                        item.setNeedWait(true);
                        item.starCount = starCount;
                        uploadScore(activity.homeworkId, userIdStr, item.getId(),
                                score, item.getMaxScore(), null, answer, null, starCount, item);
                    } else {
                        // In place of a computed score, -10 and zero stars are stored and
                        // uploaded.
                        item.setScore(-10f);
                        item.setNeedWait(true);
                        item.starCount = 0;
                        uploadScore(activity.homeworkId, userIdStr, item.getId(),
                                -10f, item.getMaxScore(), null, answer, null, 0, item);
                    }
                } else {
                    // Emptying any blank hides rl_unfinish again, but the status stays as it was.
                    mRlUnfinish.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public View getSuccView() {
        // Inflated with no parent and attachToRoot false, so the caller decides where the view is
        // placed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_type36, null, false);
        return view;
    }

    @Override
    protected void initView() {
        getStateLayout().showSuccessView();

        // The user id is read as an int and turned into a string, so a missing entry gives "0". It
        // is sent with uploads and used in cached audio file names.
        userIdStr = PrefsHelper.getInt2(mContext, "userId", 0) + "";
    }

    /**
     * position is the start offset in milliseconds passed to seekTo. source may be a remote URL or
     * a cached file path, because the error listener calls this method again with the cached copy.
     */
    private void playAudio(final int position, final String source) {
        final String audioUrl;
        if (TextUtils.isEmpty(source)) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        isPlaying = true;
        audioUrl = source;

        String url = audioUrl;
        // Only one trailing space is cut off. The remaining spaces, quotes and braces are then
        // percent-escaped before the non-ASCII step; for example, "a b.mp3 " becomes "a%20b.mp3".
        if (url.contains(" ")) {
            if (url.substring(url.length() - 1).equals(" ")) {
                url = url.substring(0, url.length() - 1);
            }
            url = url.replace(" ", "%20");
        }
        if (url.contains("\"")) {
            url = url.replace("\"", "%22");
        }
        if (url.contains("{")) {
            url = url.replace("{", "%7B");
        }
        if (url.contains("}")) {
            url = url.replace("}", "%7D");
        }
        url = AppUtils.encodeNonAscii(url);
        // isPlaying throws IllegalStateException on a player in an invalid state; in that case a
        // fresh player replaces it.
        if (mediaPlayer != null) {
            boolean playing = false;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a reused player to the idle state, which setDataSource requires.
            // Preparation is asynchronous, and playback only begins in onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);//path可以是网络文件或本地文件
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Only this what/extra pair is treated as an expired file. It ends playback
                    // with no retry, restores the still icon and clears isPlaying.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (speakerAnimation != null && speakerAnimation.isRunning()) {
                            speakerAnimation.stop();
                            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                        }
                        isPlaying = false;
                        return true;
                    } else {
                        // Every other error falls back to a local copy stored under the external
                        // cache.
                        audioDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }

                    File audioDirFole = new File(audioDir);
                    if (!audioDirFole.exists()) {
                        audioDirFole.mkdirs();
                    }
                    // The file name joins the user id, question id and homework id; for example,
                    // user 7, question 12 and homework 3 give "7123.mp3".
                    String s = "" + item.getId() + activity.homeworkId;
                    audioPath = audioDir + userIdStr + s + ".mp3";
                    File file = new File(audioPath);
                    if (!file.exists()) {
                        HttpUtils httpUtils = new HttpUtils();
                        // The download uses the original source rather than the escaped URL, with
                        // the resume and rename flags both true.
                        httpUtils.download(source, audioPath, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException e, String s) {
                                System.out.println(s);
                                // This failure message is taken to mean the download is already
                                // finished, so the cached path is played; any other failure stops
                                // all playback.
                                if (s.equals("maybe the file has downloaded completely")) {
                                    playAudio(0, audioPath);
                                } else {
                                    stopAll();
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String path = responseInfo.result.getPath();
                                // The downloaded file is played only if the fragment is still
                                // attached when the download ends.
                                if (isAdded()) {
                                    playAudio(0, path);
                                }
                            }
                        });
                    } else if (TextUtils.equals(source, audioPath)) {
                        // The cached file itself failed, so playback stops.
                        stopAll();
                    } else {
                        // An existing cached file that is not itself the failing source is played
                        // in place of the remote audio.
                        playAudio(0, audioPath);
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(position);
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends normally, the flag is reset and the animated speaker is
                    // swapped back to its still icon.
                    isPlaying = false;
                    if (speakerAnimation != null && speakerAnimation.isRunning()) {
                        speakerAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from setDataSource stops and releases the player.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Sends an error record whose result is ignored; uploadScore passes the user id as parentId.
     */
    private void saveErrorLog(String parentId, int type, String message, String stack, int questionId, int homeworkId) {
        sSharedApi.saveError(parentId, type, message, stack, questionId, homeworkId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SaveErrorBean>(activity) {
                    @Override
                    public void onResult(SaveErrorBean bean) {
                    }
                });
    }

    /**
     * Resends the score, answer and stars stored on item by its last completed answer, so a failed
     * upload can be retried; item and activity must already be set.
     */
    public void checkUpdate() {
        uploadScore(activity.homeworkId, userIdStr, item.getId(),
                item.getScore(), item.getMaxScore(), null,
                item.getAnswer(), null, item.starCount, item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for any other host, and most methods here dereference it.
        FragmentActivity home = getActivity();
        if (home instanceof NewHomeworkActivity) activity = (NewHomeworkActivity) home;
    }

    @OnClick({R.id.iv_laba, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba:
                // The speaker toggles: a tap while playing stops and resets the player and
                // restores the still icon.
                if (isPlaying) {
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (speakerAnimation != null && speakerAnimation.isRunning()) {
                        speakerAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getQuestionAudio())) {
                        playAudio(0, item.getQuestionAudio());
                        mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                        // The cast assumes anim_laba_playing is an animation-list drawable; the
                        // animation runs until completion, the expiry error, stopAll or the next
                        // tap.
                        speakerAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                        if (speakerAnimation != null && !speakerAnimation.isRunning()) {
                            speakerAnimation.start();
                        }
                    }
                }
                break;
            case R.id.tv_next:
                // The button's label picks the action; onFragmentVisibleChange sets "完成" or
                // "check" only on the last page.
                String text = mTvNext.getText().toString();
                if (TextUtils.equals("完成", text)) {
                    activity.exitWithSubmit();
                } else if (TextUtils.equals("check", text)) {
                    // "check" marks the homework finished and rebuilds the question, so
                    // setupQuestion passes the answer key to the view.
                    activity.isFinish = true;
                    setupQuestion();
                } else {
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // item stays null until onFragmentVisibleChange loads it, so an earlier visibility call
        // does nothing. Audio autoplays only when the question has no saved answer.
        if (isVisibleToUser) {
            if (item == null) return;
            String audio = item.getQuestionAudio();
            if (TextUtils.isEmpty(item.getAnswer())) {
                if (!TextUtils.isEmpty(audio)) {
                    playAudio(0, audio);
                    mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                    speakerAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                    if (speakerAnimation != null && !speakerAnimation.isRunning()) {
                        speakerAnimation.start();
                    }
                    mIvLaba.setVisibility(View.VISIBLE);
                } else {
                    mIvLaba.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unlike a speaker tap, this releases the player and clears the field, so the next playAudio
     * creates a new one.
     */
    public void stopAll() {
        isPlaying = false;
        try {
            // A playing player is stopped first, then any player is released.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (speakerAnimation != null && speakerAnimation.isRunning()) {
            speakerAnimation.stop();
            mIvLaba.setImageResource(R.mipmap.icon_laba_normal);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            isFirst = true;
            // The arguments carry the question bean under "data" and a "last" flag for the final
            // page.
            Bundle bundle = getArguments();
            if (bundle != null) {
                item = (ItemDetailBean.ListBean) bundle.getSerializable("data");
                boolean last = bundle.getBoolean("last", false);
                if (last && !activity.isFinish) {
                    // A wrongBookId of 1 shows "完成", which submits the homework; any other value
                    // shows "check", which reveals the answer key.
                    if (activity.wrongBookId == 1) {
                        mTvNext.setText("完成");
                    } else {
                        mTvNext.setText("check");
                    }
                }

                if (item != null) {
                    String instruction = item.instruction;
                    // The instruction is shown only when present; it is not hidden here when
                    // absent.
                    if (!TextUtils.isEmpty(instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(item.instruction);
                    }

                    mTvNum.setText(item.desc);
                    String questionImage = item.getQuestionImage();
                    if (!TextUtils.isEmpty(questionImage)) {
                        mIvImg.setVisibility(View.VISIBLE);
                        // Glide shows icon_deful while loading and if the load fails.
                        Glide.with(mContext).load(questionImage).apply(new RequestOptions().placeholder(R.mipmap.icon_deful).error(R.mipmap.icon_deful)).into(mIvImg);
                    } else {
                        mIvImg.setVisibility(View.GONE);
                    }
                    // rl_unfinish is visible only before the homework is finished and only once
                    // the item has a saved answer.
                    if (activity.isFinish) {
                        mRlUnfinish.setVisibility(View.INVISIBLE);
                    } else {
                        if (TextUtils.isEmpty(item.getAnswer())) {
                            mRlUnfinish.setVisibility(View.INVISIBLE);
                        } else {
                            mRlUnfinish.setVisibility(View.VISIBLE);
                        }
                    }
                    String audio = item.getQuestionAudio();
                    if (TextUtils.isEmpty(audio)) {
                        mIvLaba.setVisibility(View.GONE);
                    } else {
                        // Audio autoplays only when the item has no saved answer; otherwise the
                        // speaker keeps its current visibility.
                        if (TextUtils.isEmpty(item.getAnswer())) {
                            playAudio(0, audio);
                            mIvLaba.setImageResource(R.drawable.anim_laba_playing);
                            speakerAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                            if (speakerAnimation != null && !speakerAnimation.isRunning()) {
                                speakerAnimation.start();
                            }
                            mIvLaba.setVisibility(View.VISIBLE);
                        }
                    }

                    // Rebuilds the blanks from item each time the page becomes visible, restoring
                    // any saved answers.
                    setupQuestion();
                }
            }
        }
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player, and nulling the field keeps later calls from touching
        // the released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
