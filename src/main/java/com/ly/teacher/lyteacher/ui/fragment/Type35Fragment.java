/*
 * Shows one homework question inside NewHomeworkActivity, plays its question audio and submits the
 * answers. Each time the page becomes visible it rebuilds the item list from the "data" argument.
 * For types 35 and 109 the list holds the question itself; for types 12 and 102 it holds the
 * sub-items parsed from the JSON in readContent. The list is shown through a
 * ChoiceQuestionAdapter2. One MediaPlayer is shared by startPlay, stopAll, the speaker click and
 * the visibility callbacks, and a stream that fails is downloaded into the external cache and
 * replayed from there. Answers go from the adapter's position callback to submitItem and
 * submitAnswer, while next and gradeItem step through the items by currentIndex to grade and
 * submit waiting ones before posting NextCheckEvent.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.adapter.ChoiceQuestionAdapter2;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

public class Type35Fragment extends BaseFragment {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_laba)
    ImageView mIvLaba;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.rl_long)
    RelativeLayout mRlLong;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_restart)
    TextView mTvRestart;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.rl_unfinish)
    RelativeLayout mRlUnfinish;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Set in onAttach only when the host is a NewHomeworkActivity. Most methods dereference it
     * without a null check, so the fragment expects that host.
     */
    private NewHomeworkActivity activity;
    /**
     * Cache file for the question audio, built in the error listener from userId, the item id and
     * the homework id.
     */
    private String localAudioPath;
    private String downloadDir;
    /**
     * Selects the grading rule in gradeItem: 1 compares the local answer with answerContent, and
     * any other value submits a score of -10. No shown code changes it.
     */
    private int mode = 1;
    private String audioUrl;
    /**
     * One player is reused for every play. It is released and nulled by onDestroy and stopAll, and
     * startPlay creates a new one when this is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Speaker toggle state. startPlay sets it before preparing; completion, error -1005, stopAll
     * and the toggle-off click clear it.
     */
    private boolean isPlaying;
    private AnimationDrawable labaAnimation;
    private ChoiceQuestionAdapter2 adapter;
    private ItemDetailBean.ListBean currentItem;
    /**
     * Rebuilt on each visible change and handed to the adapter, so adapter positions are indexes
     * into this list.
     */
    private List<ItemDetailBean.ListBean> items = new ArrayList<>();
    private String userId;
    private NewHwBean.TypeListBean typeListBean;
    /**
     * -1 means no grading pass is running. next starts a pass at 0, and after the last item it
     * resets this to -1.
     */
    private int currentIndex = -1;


    @Override
    public View getSuccView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_two, null, false);
    }


    @Override
    protected void initView() {
        getStateLayout().showSuccessView();
        // The id is stored as an int. With no stored value the default 0 gives the string "0".
        userId = "" + PrefsHelper.getInt2(mContext, "userId", 0);
        if (getArguments() != null) {
            // The button label changes only on the page marked "last" while the homework is
            // unfinished. onViewClicked later picks its action by comparing this text, so the two
            // labels must match exactly.
            if (getArguments().getBoolean("last", false)) {
                if (!activity.isFinish) {
                    if (activity.wrongBookId == 1) {
                        mTvStart.setText("完成");
                    } else {
                        mTvStart.setText("check");
                    }
                }
            }
        }

    }


    @Override
    protected void reLoad() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host is another activity, activity stays null.
        FragmentActivity a = getActivity();
        if (a instanceof NewHomeworkActivity) {
            activity = (NewHomeworkActivity) a;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player. Nulling it lets a later startPlay create a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            isFirst = true;
            Bundle arguments = getArguments();
            mRvLayout.setNestedScrollingEnabled(false);
            if (arguments != null) {
                // Every later step reads currentItem, so the "data" argument must hold an
                // ItemDetailBean.ListBean.
                currentItem = (ItemDetailBean.ListBean) arguments.getSerializable("data");
                if (activity.isFinish) {
                    mRlUnfinish.setVisibility(View.INVISIBLE);
                } else {
                    mRlUnfinish.setVisibility(View.VISIBLE);
                }
                // Cleared first so that a repeated visible change does not append the same entries
                // a second time.
                items.clear();
                int type = currentItem.getType();
                // Types 35 and 109 show the question itself as the only item. Types 12 and 102
                // parse readContent into a TypeListBean: its list gives the items and its subject
                // gives the question text and instruction. Any other type leaves the list empty.
                if (type == 35 || type ==109 ) {
                    items.add(currentItem);
                    mContent.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(currentItem.instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(currentItem.instruction);
                    }
                } else if (type == 12 || type ==102) {

                    String readContent = currentItem.readContent;
                    Gson gson = new Gson();
                    typeListBean = gson.fromJson(readContent, NewHwBean.TypeListBean.class);
                    items.addAll(typeListBean.getList());
                    if (!TextUtils.isEmpty(typeListBean.getSubject().getQuestionContent())) {
                        mContent.setText(typeListBean.getSubject().getQuestionContent());
                    }
                    if (!TextUtils.isEmpty(typeListBean.getSubject().instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(typeListBean.getSubject().instruction);
                    }
                }
                if (currentItem != null) {
                    mTvNum.setText(currentItem.desc);
                    String questionAudio = currentItem.getQuestionAudio();
                    if (TextUtils.isEmpty(questionAudio)) {
                        mIvLaba.setVisibility(View.GONE);
                    } else {
                        mIvLaba.setVisibility(View.VISIBLE);
                    }
                    // Autoplay rule: the loop breaks at the first item that has a server or local
                    // answer, so audio starts only when it reaches the last index with every item
                    // unanswered. With 3 items and none answered, i reaches 2 and the audio plays;
                    // if item 0 is answered, the loop breaks at i = 0 and nothing plays.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.isEmpty(items.get(i).getAnswer()) && TextUtils.isEmpty(items.get(i).localAnswer)) {
                            if (i == items.size() - 1) {
                                String audioQuestion = currentItem.getQuestionAudio();
                                if (!TextUtils.isEmpty(audioQuestion)) {
                                    mIvLaba.setImageResource(R.drawable.animation_laba);
                                    labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                                    if (labaAnimation != null && !labaAnimation.isRunning())
                                        labaAnimation.start();
                                    startPlay(audioQuestion);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                // A new adapter is built each time so that it gets the current isFinish value.
                adapter = new ChoiceQuestionAdapter2(R.layout.item_qa_long, items, activity.isFinish);
                mRvLayout.setLayoutManager(new LinearLayoutManager(mContext));
                mRvLayout.setAdapter(adapter);
                // Selecting a position submits that item's local answer straight away through
                // submitItem.
                adapter.setPositionListener(new ChoiceQuestionAdapter2.PositionSelectListener() {
                    @Override
                    public void onPositionSelected(int position) {
                        Type35Fragment.this.submitItem(position);
                    }
                });
                // Only server answers from getAnswer count here, not localAnswer. The status
                // becomes 1 when every item has one. An empty list leaves the status unchanged.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.isEmpty(items.get(i).getAnswer())) {
                        break;
                    } else {
                        if (i == items.size() - 1) {
                            currentItem.setStatus(1);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_laba, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_laba:
                // Acts as a toggle. stop followed by reset returns the player to idle so that
                // startPlay can reuse it, and the icon goes back to the static laba_03 image.
                if (isPlaying) {
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.laba_03);
                    }
                } else if (!TextUtils.isEmpty(currentItem.getQuestionAudio())) {
                    startPlay(currentItem.getQuestionAudio());
                    mIvLaba.setImageResource(R.drawable.animation_laba);
                    labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                    if (labaAnimation != null && !labaAnimation.isRunning())
                        labaAnimation.start();
                }

                break;
            case R.id.tv_start:
                // Dispatches on the label text that initView set: "完成", "check", or any other text
                // for the default next action.
                String trim = mTvStart.getText().toString();
                if (TextUtils.equals("完成", trim)) {
                    // Every item needs a server or a local answer. The first one missing shows a
                    // toast and returns before exitWithSubmit; otherwise the status is set to 1 on
                    // the last item.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.isEmpty(items.get(i).getAnswer()) && TextUtils.isEmpty(items.get(i).localAnswer)) {
                            Toast.makeText(activity, "请完成当前题目~", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (i == items.size() - 1) {
                                currentItem.setStatus(1);
                            }
                        }
                    }
                    activity.exitWithSubmit();
                } else if (TextUtils.equals("check", trim)) {
                    // Requires a local answer on every item and copies each one into answer as the
                    // loop goes. For example, if item 0 has one and item 1 does not, item 0 is
                    // already copied when the toast returns. When all pass, the activity is marked
                    // finished and the adapter becomes read-only.
                    for (int i = 0; i < items.size(); i++) {

                        if (TextUtils.isEmpty(items.get(i).localAnswer)) {
                            Toast.makeText(activity, "请做完后check答案~", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            items.get(i).setAnswer(items.get(i).localAnswer);
                        }
                    }
                    activity.isFinish = true;
                    adapter.setReadOnly(true);
                    adapter.notifyDataSetChanged();
                } else {
                    // Runs the same completeness check as "完成", but shows a tip dialog; then posts
                    // NextEvent so the host moves to the next page.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.isEmpty(items.get(i).getAnswer()) && TextUtils.isEmpty(items.get(i).localAnswer)) {
                            activity.showTip("提示", "做完本题才能回答下一题");
                            return;
                        } else {
                            if (i == items.size() - 1) {
                                currentItem.setStatus(1);
                            }
                        }

                    }
                    EventBus.getDefault().post(new NextEvent());
                }

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies the same autoplay rule as onFragmentVisibleChange. Here the animation starts
        // before the audio url is checked. On the first call items may still be empty, in which
        // case nothing happens.
        if (isVisibleToUser) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.isEmpty(items.get(i).getAnswer()) && TextUtils.isEmpty(items.get(i).localAnswer)) {
                    if (i == items.size() - 1) {
                        mIvLaba.setImageResource(R.drawable.animation_laba);
                        labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                        if (labaAnimation != null && !labaAnimation.isRunning())
                            labaAnimation.start();
                        String audioQuestion = currentItem.getQuestionAudio();
                        if (!TextUtils.isEmpty(audioQuestion)) {
                            startPlay(audioQuestion);
                        }
                    }
                } else {
                    break;
                }

            }

        }
    }

    private void startPlay(String url) {
        // A null url gives the same toast as error -1005.
        if (url == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before preparing so that a speaker click during preparation takes the stop branch.
        isPlaying = true;
        audioUrl = url;
        // Only one trailing space is dropped; the rest become %20. "a b.mp3 " becomes "a%20b.mp3",
        // and "x  " becomes "x%20".
        if (audioUrl.contains(" ")) {
            if (audioUrl.substring(audioUrl.length() - 1).equals(" "))
                audioUrl = audioUrl.substring(0, audioUrl.length() - 1);

            audioUrl = audioUrl.replace(" ", "%20");
        }
        if (audioUrl.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
        }
        if (audioUrl.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
        }
        if (audioUrl.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
        }
        // Quotes and braces are percent-encoded first, then non-ASCII characters are encoded by
        // AppUtils.encodeNonAscii.
        audioUrl = AppUtils.encodeNonAscii(audioUrl);

        boolean isPlay = false;
        // isPlaying throws IllegalStateException when the player is in an invalid state. In that
        // case a new player replaces it.
        if (mediaPlayer != null) {
            try {
                isPlay = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (isPlay) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset puts a reused player back in the idle state, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1f, 1f);
            // Preparation finishes asynchronously, so the listeners registered right after this
            // call are in place when its callbacks run.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Only this what/extra pair shows the expired toast and stops the animation.
                    // Other errors set the cache directory, and playback falls back to a local
                    // copy.
                    if ((what == MediaPlayer.MEDIA_ERROR_UNKNOWN) && (extra == -1005)) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (labaAnimation != null && labaAnimation.isRunning()) {
                            labaAnimation.stop();
                            mIvLaba.setImageResource(R.mipmap.laba_03);
                        }
                        isPlaying = false;
                        return true;
                    } else {
                        downloadDir = mContext.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                    }
                    File dirFile = new File(downloadDir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // The cache name joins the ids without separators. For example, userId "12",
                    // item 5 and homework 7 give ".../voice/download/1257.mp3".
                    String substring = currentItem.getId() + "" + activity.homeworkId;
                    localAudioPath = downloadDir + userId + substring + ".mp3";
                    File f = new File(localAudioPath);

                    // A cached file is replayed directly, unless it is the file that just failed,
                    // which stops playback. Otherwise the original url, not the escaped audioUrl,
                    // is downloaded and played from the result path.
                    if (f.exists() && TextUtils.equals(url, localAudioPath)) {
                        stopAll();
                    } else if (f.exists()) {
                        startPlay(localAudioPath);
                    } else {
                        HttpUtils httpUtils = new HttpUtils();
                        httpUtils.download(url, localAudioPath, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onSuccess(ResponseInfo<File> responseInfo) {
                                String path = responseInfo.result.getPath();
                                // The download can finish after the fragment has been removed;
                                // playback is started only while it is still added.
                                if (isAdded()) {
                                    startPlay(path);
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                System.out.println(s);
                                // This message is treated as an already complete download. Every
                                // other failure stops playback.
                                if (s.equals("maybe the file has downloaded completely")) {
                                    startPlay(localAudioPath);
                                } else {
                                    stopAll();
                                }
                            }
                        });

                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clears the toggle state and swaps the running animation back to the static
                    // icon when the audio ends.
                    isPlaying = false;
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.mipmap.laba_03);
                    }

                }
            });
        } catch (IOException e) {
            // Reached when setDataSource fails.
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
    /**
     * Sends one item's result through updateSentence; url carries the item's local answer text. A
     * "0000" code clears needWait, stores the answer and, while a grading pass is running, moves
     * to the next index. Any other code, or an error, sets needWait on the item and the question,
     * stores the answer locally, closes the loading dialog and shows a toast. On failure
     * currentIndex is not advanced, so the pass does not post NextCheckEvent.
     */
    private void submitAnswer(int homeworkId, String userId,
                              int itemId, Float score, int maxScore, String note, String url, String reading, int star, final ItemDetailBean.ListBean item) {
        sSharedApi.updateSentence(homeworkId, userId, itemId, score, maxScore, note, url, reading, star)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<UpdateSentenceBean>(this.activity) {
            @Override
            public void onResult(UpdateSentenceBean body) {
                if (body.getCode().equals("0000")) {
                    item.setNeedWait(false);
                    item.setAnswer(url);
                    if (currentIndex != -1) {
                        currentIndex++;
                        next();
                    }
                    // currentItem's wait flag is cleared and its status set to 1 once every item
                    // has a local or server answer.
                    for (int i = 0; i < items.size(); i++) {
                        if (TextUtils.isEmpty(items.get(i).localAnswer) && TextUtils.isEmpty(items.get(i).getAnswer())) {
                            break;
                        } else {
                            if (i == items.size() - 1) {
                                currentItem.setNeedWait(false);

                                currentItem.setStatus(1);
                            }
                        }
                    }


                } else {
                    item.setNeedWait(true);
                    currentItem.setNeedWait(true);
                    item.setAnswer(url);
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.cancelIfShowing();
                    }
                    Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.cancelIfShowing();
                }
                Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                item.setNeedWait(true);
                currentItem.setNeedWait(true);
                item.setAnswer(url);
            }
        });
    }

    // 提交指定位置题目的答案
    public void submitItem(int position) {
        // A homeworkId of -1 on the activity makes the item's own homework id be used. submitItem
        // itself does not change currentIndex.
        ItemDetailBean.ListBean item = items.get(position);
        if (activity.homeworkId == -1) {

            submitAnswer(item.getHomeworkId(), userId,
                    item.getId(), item.getScore(),
                    item.getMaxScore(), null,
                    item.localAnswer, null,
                    item.starCount, item);
        } else {
            submitAnswer(activity.homeworkId, userId,
                    item.getId(), item.getScore(),
                    item.getMaxScore(), null,
                    item.localAnswer, null,
                    item.starCount, item);
        }
    }
    /**
     * A playing player is stopped first, then any player is released. An IllegalStateException
     * from the check is swallowed.
     */
    public void stopAll() {
        // Cleared before the player calls, so the toggle state resets even if the player throws.
        isPlaying = false;
        try {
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

        if (labaAnimation != null && labaAnimation.isRunning()) {
            labaAnimation.stop();
            mIvLaba.setImageResource(R.mipmap.laba_03);
        }
    }
    // 逐题提交等待中的答案，全部处理完后发送 NextCheckEvent
    public void next() {
        // For example, with two items where only item 1 waits: index 0 is skipped, index 1 is
        // graded and submitted, and its successful result moves the index to 2, which posts
        // NextCheckEvent. An empty list posts at once.
        if (currentIndex == -1) currentIndex = 0;
        if (currentIndex < items.size()) {
            gradeItem(currentIndex);
        } else {
            currentIndex = -1;
            EventBus.getDefault().post(new NextCheckEvent());

        }
    }

    private void gradeItem(int position) {
        ItemDetailBean.ListBean item = items.get(position);
        if (item.isNeedWait()) {
            if (mode == 1) {
                // Both sides are trimmed before an exact comparison, so a local " B" matches
                // answerContent "B ". A match gives 3 stars and a score of 1.0; a mismatch or an
                // empty answerContent gives 0 stars and 0.0.
                if (!TextUtils.isEmpty(item.getAnswerContent()) && TextUtils.equals(item.localAnswer.trim(), item.getAnswerContent().trim())) {

                    item.starCount = 3;
                    item.setScore(1.0f);

                } else {
                    item.starCount = 0;
                    item.setScore(0.0f);

                }
                // needWait stays true until submitAnswer receives the "0000" code.
                item.setNeedWait(true);

                currentItem.setNeedWait(true);

                submitAnswer(activity.homeworkId, userId,
                        item.getId(), item.getScore(),
                        item.getMaxScore(), null,
                        item.localAnswer, null,
                        item.starCount, item);
            } else {
                // In any other mode the answer is not compared; it is submitted with 0 stars and a
                // score of -10.
                item.starCount = 0;
                item.setScore(-10.0f);

                item.setNeedWait(true);

                currentItem.setNeedWait(true);

                submitAnswer(activity.homeworkId, userId,
                        item.getId(), item.getScore(),
                        item.getMaxScore(), null,
                        item.localAnswer, null,
                        item.starCount, item);
            }
        } else {
            // Items that are not waiting are skipped without a network call.
            currentIndex++;
            next();
        }
    }
}
