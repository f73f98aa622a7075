/*
 * Renders one homework page whose question arrives as a JSON string in the fragment arguments,
 * showing the title, instruction, answer text with one underlined span, an optional image and a
 * five-column grid of sub-items. Tapping a grid cell opens Type32DialogFragment for that sub-item,
 * and a later Type32Event either opens the next sub-item or, on the last one, posts NextEvent.
 * Question audio goes through one shared MediaPlayer; it plays automatically when no sub-item has
 * an answer, and it falls back to a downloaded local copy when streaming fails. checkUpdate,
 * checkItem and uploadScore form a sequential chain, driven by checkIndex, that re-uploads every
 * sub-item flagged needWait and posts NextCheckEvent at the end. Every event handler except the
 * StopLabaEvent one acts only when the host activity's current position equals this fragment's
 * position.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ItemDetailBean;
import com.ly.teacher.lyteacher.bean.NeedWaitEvent;
import com.ly.teacher.lyteacher.bean.NewHwBean;
import com.ly.teacher.lyteacher.bean.NextCheckEvent;
import com.ly.teacher.lyteacher.bean.NextEvent;
import com.ly.teacher.lyteacher.bean.SaveErrorBean;
import com.ly.teacher.lyteacher.bean.StopLabaEvent;
import com.ly.teacher.lyteacher.bean.SubjectBeans;
import com.ly.teacher.lyteacher.bean.Type32Event;
import com.ly.teacher.lyteacher.bean.Type32UpdateEvent;
import com.ly.teacher.lyteacher.bean.UpdateSentenceBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.activity.NewHomeworkActivity;
import com.ly.teacher.lyteacher.ui.adapter.ItemDetailAdapter;
import com.ly.teacher.lyteacher.ui.dialogfragment.Type32DialogFragment;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.DensityUtils;
import com.ly.teacher.lyteacher.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Type32Fragment extends BaseFragment {


    /**
     * Grid of the page's sub-items, filled from typeBean.getList() each time the page becomes
     * visible.
     */
    @BindView(R.id.mRvBottom)
    RecyclerView mRvBottom;
    @BindView(R.id.mIvLaba)
    ImageView mIvLaba;
    @BindView(R.id.word_title)
    TextView mTvTitle;
    @BindView(R.id.mTvNum)
    TextView mTvNum;
    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.word_content)
    TextView mTvContent;
    @BindView(R.id.word_img)
    ImageView mIvImg;
    @BindView(R.id.mTvCommit)
    TextView mTvCommit;
    @BindView(R.id.mRlUnfinish)
    LinearLayout mRlUnfinish;
    @BindView(R.id.mRlBottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mSvLayout)
    ScrollView mSvLayout;
    /**
     * Page model parsed from currentItem.readContent in onFragmentVisibleChange; the click, event
     * and upload code reads it without null checks, so it expects the page to have been shown at
     * least once.
     */
    private NewHwBean.TypeListBean typeBean;
    /**
     * Set in onAttach only when the host is a NewHomeworkActivity; later code reads its fields
     * (isFinish, wrongBookId, homeworkId, loadingDialog) directly, so that host is required.
     */
    private NewHomeworkActivity homeworkActivity;
    /**
     * Single player shared by playAudio, stopAll, the speaker click and onDestroy; it is created
     * lazily and set back to null whenever it is released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Decides whether a speaker tap stops playback or starts it; playAudio sets it, and
     * completion, errors and stopAll clear it.
     */
    private boolean isAudioPlaying;
    /**
     * Page-level item taken from the "data" argument; status 1 marks the whole page as done, and
     * its needWait flag is raised whenever any sub-item upload is pending or fails.
     */
    private ItemDetailBean.ListBean currentItem;
    /**
     * This page's index in the host, compared with homeworkActivity.getCurrentPosition() so that
     * only the visible page reacts to bus events.
     */
    private int position;

    /**
     * Nothing in this file reassigns it, so checkItem always takes the phone-scoring branch here.
     */
    private int mode = 1;//1手机评分，0平台评分
    //第几个选项
    private int currentIndex;

    /**
     * Starts empty, so setUserVisibleHint does nothing before the first onFragmentVisibleChange
     * replaces it with typeBean.getList().
     */
    private List<ItemDetailBean.ListBean> itemList = new ArrayList<>();
    private ItemDetailAdapter bottomAdapter;
    /**
     * Taken from the speaker icon after the anim_voice drawable is set; each stop path also
     * restores the static ic_laba icon.
     */
    private AnimationDrawable labaAnimation;
    /**
     * Escaped form of the last URL or path handed to playAudio; it is what setDataSource receives.
     */
    private String audioUrl;
    private String audioDir;//音频文件下载目录
    /**
     * Built in the error listener as audioDir + userId + page item id + homework id + ".mp3";
     * comparing an incoming url with it shows that the cached copy itself was being played.
     */
    private String audioFilePath; //下载的音频文件路径


    @Override
    public View getSuccView() {
        // Inflated without a parent; the content is bound later, in onFragmentVisibleChange.
        return LayoutInflater.from(mContext).inflate(R.layout.type32, null, false);
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected void initView() {
        // Only switches the state layout to its content view; all binding waits until the page
        // becomes visible.
        getStateLayout().showSuccessView();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves homeworkActivity null.
        FragmentActivity activity = getActivity();
        if (activity instanceof NewHomeworkActivity ) {
            homeworkActivity = (NewHomeworkActivity) activity;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the native player, and the null lets a later playAudio build a fresh
        // one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {

            isFirst = true; //onFragmentVisibleChange需设为true
            // Arguments are read on every visibility change, so the page is rebuilt from "data",
            // "last" and "position" each time it is shown.
            Bundle b = getArguments();
            if (b != null) {

                currentItem = (ItemDetailBean.ListBean) b.getSerializable("data");
                // This visibility is provisional: the audio-path loop further down overrides it on
                // every path it takes.
                if (homeworkActivity.isFinish) {
                    //如果作业已完成，则不显示完成按钮
                    mRlUnfinish.setVisibility(View.GONE);
                } else {
                    //如果作业未完成
                    mRlUnfinish.setVisibility(View.VISIBLE);
                }
                boolean isLast = b.getBoolean("last", false);
                position = b.getInt("position");
                // On the last page of unfinished homework, a wrong-book session (wrongBookId == 1)
                // relabels the button "完成", which onViewClicked checks to call exitWithSubmit; any
                // other session hides the button and keeps its space.
                if (isLast && !homeworkActivity.isFinish) {
                    //如果是错题本
                    if (homeworkActivity.wrongBookId == 1) {
                        mTvCommit.setText("完成");
                    } else {
                        mTvCommit.setVisibility(View.INVISIBLE);
                    }
                }

                if (currentItem != null) {
                    mTvNum.setText(currentItem.desc);
                    String read = currentItem.readContent;
                    // The whole page model, subject and sub-item list alike, is decoded from this
                    // single JSON string.
                    typeBean = new com.google.gson.Gson().fromJson(read, NewHwBean.TypeListBean.class);
                    String instruction = typeBean.getSubject().instruction;
                    //先对指令进行校验
                    if (!TextUtils.isEmpty(instruction)) {
                        mTvDesc.setVisibility(View.VISIBLE);
                        mTvDesc.setText(typeBean.getSubject().instruction);
                    }
                    final SubjectBeans subjectBeans = typeBean.getSubject();

                    //音频  没有这个字段就隐藏音频按钮
                    if (TextUtils.isEmpty(typeBean.getSubject().getQuestionAudio())) {
                        mIvLaba.setVisibility(View.GONE);
                    } else {
                        mIvLaba.setVisibility(View.VISIBLE);
                    }

                    String qContent = subjectBeans.getQuestionContent();

                    //句子设置样式
                    AppUtils.setStyledText(qContent, mTvTitle);

                    // Markers in the answer text: "##" becomes a newline, and the text between the
                    // first pair of single '#' characters is underlined.
                    String answerContent = subjectBeans.getAnswerContent();
                    if (!TextUtils.isEmpty(answerContent)) {

                        // Handled before the split on '#', so a double marker is never read as two
                        // underline delimiters; "a##b" becomes "a\nb" and is shown as plain text.
                        if (answerContent.contains("##")) {
                            answerContent = answerContent.replace("##", "\n");
                        }
                        String[] split = answerContent.split("#");
                        if (split.length > 1) {
                            String substring = split[1];
                            answerContent = answerContent.replace("#", "");
                            SpannableString spannableString = new SpannableString(answerContent);
                            spannableString.setSpan(new UnderlineSpan(), answerContent.indexOf(substring), answerContent.indexOf(substring) + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mTvContent.setText(spannableString);
                        } else {
                            mTvContent.setText(answerContent);
                        }


                    }

                    // Glide shows ic_loading both while the image loads and when loading fails.
                    if (!TextUtils.isEmpty(subjectBeans.getQuestionImage())) {
                        mIvImg.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(mContext).load(subjectBeans.getQuestionImage())
                                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_loading)
                                        .error(R.drawable.ic_loading)).into(mIvImg);
                    } else {
                        mIvImg.setVisibility(View.GONE);
                    }

                    //设置底部题目的adapter
                    itemList = typeBean.getList();
                    bottomAdapter = new ItemDetailAdapter(R.layout.buttom_item, itemList);
                    // Five columns, so more than five sub-items wrap to a second row; this is why
                    // the spacer heights below branch on size > 5.
                    mRvBottom.setLayoutManager(new GridLayoutManager(homeworkActivity, 5));
                    mRvBottom.setAdapter(bottomAdapter);

                    //如果题目都还没做，自动播放题目音频
                    for (int i = 0; i < itemList.size(); i++) {
                        // The last index is reached only when no earlier sub-item has a server
                        // answer or a local answer, so autoplay happens only on a fully untouched
                        // page and never for an empty list.
                        ItemDetailBean.ListBean itemBean = itemList.get(i);
                        if (!TextUtils.isEmpty(itemBean.getAnswer())
                                || !TextUtils.isEmpty(itemBean.localAnswer)) {
                            //只要有一个题目做了，就break
                            break;
                        }
                        if (i == itemList.size() - 1) {
                            //说明都没做

                            final String questionAudio = typeBean.getSubject().getQuestionAudio();
                            if (!TextUtils.isEmpty(questionAudio)) {
                                // The animation starts before playback, and the completion and
                                // error callbacks stop it and restore ic_laba.
                                mIvLaba.setImageResource(R.drawable.anim_voice);
                                labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                                if (labaAnimation != null && !labaAnimation.isRunning()) {
                                    labaAnimation.start();
                                }
                                playAudio(0, questionAudio);
                            }
                        }
                    }

                    bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Records which sub-item is open so that Type32Event can step on to
                            // the next one; the listener's position parameter shadows the page
                            // position field.
                            currentIndex = position;
                            Type32DialogFragment type20DialogFragment = new Type32DialogFragment();
                            Bundle bundle = new Bundle();
                            // The dialog receives the sub-item object itself together with its
                            // index, the item count, the homework id and the finished flag.
                            bundle.putSerializable("data", typeBean.getList().get(position));
                            bundle.putInt("position", position);
                            bundle.putInt("size", typeBean.getList().size());
                            bundle.putInt("homeworkId", homeworkActivity.homeworkId);
                            bundle.putBoolean("isFinish", homeworkActivity.isFinish);
                            type20DialogFragment.setArguments(bundle);
                            type20DialogFragment.show(getChildFragmentManager(), null);

                        }
                    });

                    // Any sub-item without an audio path hides the finish bar, sets the spacer to
                    // 75dp when the grid has two rows, and returns, leaving the page status
                    // unchanged. Only when every sub-item has an audio path does the last index
                    // show the bar (unless the homework is finished), size the spacer at 150dp for
                    // more than five items or 75dp otherwise, and mark the page status 1. Example:
                    // seven items, all recorded, homework open → bar visible and a 150dp spacer.
                    for (int i = 0; i < typeBean.getList().size(); i++) {
                        if (TextUtils.isEmpty(typeBean.getList().get(i).getAudioPath())) {
                            mRlUnfinish.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();

                            if (itemList.size() > 5) {
                                layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75);
                            }
                            mView.setLayoutParams(layoutParams);
                            return;
                        }
                        if (i == typeBean.getList().size() - 1) {

                            if (mRlUnfinish != null) {
                                if (homeworkActivity.isFinish) {
                                    mRlUnfinish.setVisibility(View.GONE);
                                } else {
                                    mRlUnfinish.setVisibility(View.VISIBLE);
                                    mRlBottom.setBackgroundResource(R.drawable.shape_18_white);
                                    ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();

                                    if (itemList.size() > 5) {
                                        layoutParams.height = DensityUtils.dp2px(homeworkActivity, 150);
                                    } else {
                                        layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75);
                                    }
                                    mView.setLayoutParams(layoutParams);
                                }
                                //说明都做了,直接显示完成按钮
                                currentItem.setStatus(1);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The view id selects between the commit action and toggling the question audio.
     */
    @OnClick({R.id.mTvCommit, R.id.mIvLaba})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The "完成" label is set only for the last wrong-book page, so reading it back
                // tells this case apart from a normal advance.
                if (TextUtils.equals("完成", mTvCommit.getText().toString())) {
                    //说明是错题本，调用退出并提交接口
                    homeworkActivity.exitWithSubmit();
                } else {
                    // A normal commit marks the page done before NextEvent is posted, so whatever
                    // handles that event can see status 1.
                    currentItem.setStatus(1);
                    EventBus.getDefault().post(new NextEvent());
                }
                break;
            case R.id.iv_laba:
                // While playing, a tap stops and resets the player but keeps it for reuse, whereas
                // stopAll releases it.
                if (isAudioPlaying) {
                    isAudioPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.drawable.ic_laba);
                    }
                } else {
                    // Starts from offset 0, then swaps in the animated icon.
                    if (!TextUtils.isEmpty(typeBean.getSubject().getQuestionAudio())) {
                        playAudio(0, typeBean.getSubject().getQuestionAudio());
                        mIvLaba.setImageResource(R.drawable.anim_voice);
                        labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                        if (labaAnimation != null && !labaAnimation.isRunning()) {
                            labaAnimation.start();
                        }
                    }
                }
                break;


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            for (int i = 0; i < itemList.size(); i++) {
                ItemDetailBean.ListBean itemBean = itemList.get(i);
                if (!TextUtils.isEmpty(itemBean.getAnswer())
                        || !TextUtils.isEmpty(itemBean.localAnswer)) {
                    //只要有一个题目做了，就break
                    break;
                }
                // Reached only when every sub-item is unanswered; the animation starts here before
                // the audio URL is checked.
                if (i == itemList.size() - 1) {
                    //说明都没做，自动播放题目音频
                    mIvLaba.setImageResource(R.drawable.anim_voice);
                    labaAnimation = (AnimationDrawable) mIvLaba.getDrawable();
                    if (labaAnimation != null && !labaAnimation.isRunning()) {
                        labaAnimation.start();
                    }
                    final String questionAudio = typeBean.getSubject().getQuestionAudio();

                    if (!TextUtils.isEmpty(questionAudio)) {
                        playAudio(0, questionAudio);
                    }
                }
            }

        }
    }

    /**
     * A playing player is stopped first, then any player is released. The flag and the icon are
     * reset in every case.
     */
    public void stopAll() {

        isAudioPlaying = false;
        // isPlaying and stop throw IllegalStateException on a player in an invalid state; catching
        // it keeps the animation reset below reachable.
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
            mIvLaba.setImageResource(R.drawable.ic_laba);
        }
    }


    //播放题目音频，播放出错时下载到本地后再播放
    private void playAudio(final int id, final String url) {
        // A null url only shows the expired-audio toast and leaves the playing flag and the icon
        // untouched.
        if (url == null) {
            Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is set before preparation starts, so a tap during buffering is treated as a
        // stop.
        isAudioPlaying = true;
        audioUrl = url;
        if (audioUrl.contains(" ")) {
            if (audioUrl.substring(audioUrl.length() - 1).equals(" ")) {
                audioUrl = audioUrl.substring(0, audioUrl.length() - 1);
            }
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
        audioUrl = AppUtils.encodeNonAscii(audioUrl);

        // If isPlaying throws, the player is replaced by a new instance rather than stopped.
        boolean playing = false;
        if (mediaPlayer != null) {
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

            // reset returns the player to the Idle state that setDataSource requires, since it may
            // still hold the previous source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.prepareAsync();
            // Only the (MEDIA_ERROR_UNKNOWN, -1005) pair is treated as an expired file and ends
            // playback; every other error falls through to the local-copy fallback.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                        Toast.makeText(mContext, "音频文件已过期", Toast.LENGTH_SHORT).show();
                        if (labaAnimation != null && labaAnimation.isRunning()) {
                            labaAnimation.stop();
                            mIvLaba.setImageResource(R.drawable.ic_laba);
                        }
                        isAudioPlaying = false;
                        return true;
                    }
                    else {
                        // Downloads go under the app's external cache directory in
                        // voice/download/.
                        audioDir = mContext.getExternalCacheDir().getAbsolutePath()
                                + "/voice" + "/download" + "/";
                    }
                    File file = new File(audioDir);
                    if (!file.exists()) {
                        //创建路径
                        file.mkdirs();
                    }
                    // The leading "" turns the additions into string concatenation: with userId
                    // 12, page item id 305 and homework id 7, the file becomes
                    // ".../voice/download/123057.mp3".
                    String fileKey = "" + currentItem.getId() + homeworkActivity.homeworkId;
                    audioFilePath = audioDir + PrefsHelper.getInt2(homeworkActivity, "userId", 0) + fileKey + ".mp3";

                    File audioFile = new File(audioFilePath);
                    // A cached copy that itself fails to play stops here instead of being retried.
                    if (url.equals(audioFilePath)) {
                        isAudioPlaying = false;
                        if (labaAnimation != null && labaAnimation.isRunning()) {
                            labaAnimation.stop();
                            mIvLaba.setImageResource(R.drawable.ic_laba);
                        }
                        return true;
                    }
                    // A cached copy is played through the same method, which resets the player
                    // inside this callback and sets up a fresh error listener.
                    if (audioFile.exists()) {
                        playAudio(0, audioFilePath);
                    } else {
                        HttpUtils utils = new HttpUtils();
                        utils.download(url, audioFilePath, true, true, new RequestCallBack<File>() {
                            @Override
                            public void onFailure(HttpException ex, String msg) {
                                System.out.println(msg);
                                // A download that fails only because the file is already complete
                                // is still played; any other failure just resets the flag and the
                                // icon.
                                if (msg.equals("maybe the file has downloaded completely")) {
                                    playAudio(0, audioFilePath);
                                } else {
                                    isAudioPlaying = false;
                                    if (labaAnimation != null && labaAnimation.isRunning()) {
                                        labaAnimation.stop();
                                        mIvLaba.setImageResource(R.drawable.ic_laba);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(ResponseInfo<File> response) {
                                // Plays the path that the download result reports.
                                String path = response.result.getPath();
                                playAudio(0, path);

                            }
                        });
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also
                    // invoke the completion listener.
                    return true;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // id is the start offset in milliseconds; every call in this file passes 0.
                    mediaPlayer.seekTo(id);
                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural completion keeps the player, and the next playAudio resets it.
                    isAudioPlaying = false;
                    if (labaAnimation != null && labaAnimation.isRunning()) {
                        labaAnimation.stop();
                        mIvLaba.setImageResource(R.drawable.ic_laba);
                    }
                }
            });

        } catch (IOException e) {
            // An IOException from setDataSource discards the player so that the next call builds a
            // new one.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe
    public void onEvent(Type32Event msg) {
        try {
            // Every registered instance of this fragment receives the event; only the page
            // currently shown in the host acts on it.
            if (homeworkActivity.getCurrentPosition() == position) {

                // Example with four sub-items: currentIndex 3 is the last, so the page advances
                // only if its status is 1, set once all items have audio; currentIndex 1 opens
                // sub-item 2 in a new dialog.
                if (currentIndex == typeBean.getList().size() - 1) {
                    //已经是最后一题
                    if (currentItem.getStatus() == 1) {
                        //如果当前页已经做完，用按钮状态来识别！
                        EventBus.getDefault().post(new NextEvent());
                    } else {
                        Toast.makeText(homeworkActivity, "有题目未完成，请完成后操作", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Advancing here keeps currentIndex in step with the dialog that is opened, so
                    // the next event continues from it.
                    currentIndex++;
                    Type32DialogFragment type32DialogFragment = new Type32DialogFragment();
                    Bundle b = new Bundle();
                    b.putSerializable("data", typeBean.getList().get(currentIndex));
                    b.putInt("position", currentIndex);
                    b.putInt("size", typeBean.getList().size());
                    b.putInt("homeworkId", homeworkActivity.homeworkId);
                    b.putInt("wrongbookId", homeworkActivity.wrongBookId);
                    b.putBoolean("isFinish", homeworkActivity.isFinish);
                    type32DialogFragment.setArguments(b);
                    type32DialogFragment.show(getChildFragmentManager(), null);

                }
            }
        } catch (Throwable throwable) {

        }

    }

    @SuppressLint("CheckResult")
    private void uploadScore(int homeworkId, String userId, int wordId, Float score, int maxScore, String userWavPath, String userText, String lst, int mode, final ItemDetailBean.ListBean overTimeBean) {
        // Sends one sub-item's score and recording; overTimeBean is that sub-item, whose needWait
        // flag is cleared only on success.
        sSharedApi.updateSentenceScore(
                homeworkId,
                userId,
                wordId,
                score,
                maxScore,
                userWavPath,
                userText,
                lst,
                mode
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<UpdateSentenceBean>(homeworkActivity) {
                    @Override
                    public void handleError(Throwable e) {
                        // A transport failure closes the host's loading dialog, ends the check
                        // chain and leaves both the sub-item and the page flagged needWait.
                        super.handleError(e);


                        if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                            homeworkActivity.loadingDialog.cancelIfShowing();
                        }
                        // Setting -1 ends the chain without NextCheckEvent being posted.
                        checkIndex = -1;
                        overTimeBean.setNeedWait(true);
                        currentItem.setNeedWait(true);
                        Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();



                    }

                    @Override
                    public void onResult(UpdateSentenceBean result) {
                        // "0000" is the only code treated as success; it continues the chain only
                        // while one is running, so a stand-alone upload does not start one.
                        if (TextUtils.equals("0000", result.getCode())) {
                            overTimeBean.setNeedWait(false);

                            if (checkIndex != -1) {
                                checkIndex++;
                                checkUpdate();
                            }

                        } else {
                            Toast.makeText(homeworkActivity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                            String code = result.getCode();
                            // Any other code is logged through saveError with type 4 and the
                            // returned code, then handled like a transport failure.
                            saveError(userId, 4, "上传评分错误", code, wordId, homeworkId);
                            overTimeBean.setNeedWait(true);
                            currentItem.setNeedWait(true);

                            if (homeworkActivity.loadingDialog != null && homeworkActivity.loadingDialog.isShowing()) {
                                homeworkActivity.loadingDialog.cancelIfShowing();
                            }
                            checkIndex = -1;
                        }
                    }
                });
    }

    /**
     * 上传错误信息
     */
    @SuppressLint("CheckResult")
    private void saveError(String userId, int type, String error, String errorCode, int wordId, int homeworkId) {
        // The result is ignored, and the observer is built with no activity.
        sSharedApi.saveErrorLog(userId, type, error, errorCode, wordId, homeworkId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<SaveErrorBean>(null) {
                    @Override
                    public void onResult(SaveErrorBean result) {

                    }
                });
    }

    @Override
    public boolean getEventBusState() {
        return true;
    }

    //当前检测的题目下标，-1表示未在检测
    private int checkIndex = -1;

    //依次检测并上传需要等待的评分
    public void checkUpdate() {
        // Walks the sub-items one at a time: checkItem either uploads and resumes the chain from
        // onResult, or skips straight to the next index. Example: needWait flags false, true,
        // false → index 0 skipped, index 1 uploaded, its success moves on to 2, 2 is skipped, and
        // index 3 equals the size, so the chain resets and posts NextCheckEvent.
        List<ItemDetailBean.ListBean> list = typeBean.getList();
        // -1 means no chain is running, so a call starts from the first sub-item; a call during a
        // running chain continues from the current index.
        if (checkIndex == -1) {
            checkIndex = 0;
        }
        if (checkIndex < list.size()) {
            checkItem(list.get(checkIndex));
        } else {
            checkIndex = -1;
            //说明上传评分完成，发个消息
            EventBus.getDefault().post(new NextCheckEvent());

        }

    }

    @Subscribe
    public void onEvent(NeedWaitEvent event){
        // Only the visible page flags its page item; the sub-items are untouched.
        if (homeworkActivity.getCurrentPosition() == position) {
            currentItem.setNeedWait(true);
        }

    }

    public void checkItem(final ItemDetailBean.ListBean list) {
        // Both branches raise the flags before uploading, so a failed upload leaves the sub-item
        // and the page still waiting.
        if (list.isNeedWait()) {
            if (mode == 1) {
                //手机评分
                list.setNeedWait(true);
                currentItem.setNeedWait(true);

                // Phone scoring sends score 0 with the sub-item's max score; both calls pass a
                // null lst and mode 0 regardless of the mode field.
                uploadScore(
                        homeworkActivity.homeworkId,
                        PrefsHelper.getInt2(homeworkActivity, "userId", 0)+"",
                        list.getId(),
                        0f,
                        list.getMaxScore(),
                        list.getAudioPath(),
                        list.getAnswerContent(),
                        null,
                        0,
                        list
                );
            } else {
                //平台评分
                list.setNeedWait(true);
                currentItem.setNeedWait(true);
                // Platform scoring sends score -10 with max score 1.
                uploadScore(
                        homeworkActivity.homeworkId,
                        PrefsHelper.getInt2(homeworkActivity, "userId", 0)+"",
                        list.getId(),
                        -10f,
                        1,
                        list.getAudioPath(),
                        list.getAnswerContent(),
                        null,
                        0,
                        list
                );
            }
        } else {
            // Skipped items advance through direct recursion, so a run of non-waiting items adds
            // one stack frame per item until an upload or the end of the list.
            checkIndex++;
            checkUpdate();
        }
    }

    @Subscribe
    public void onEvent(StopLabaEvent stopLabaEvent) {
        // Not filtered by position, so every instance that receives the event stops its audio.
        if (labaAnimation != null && labaAnimation.isRunning()) {
            labaAnimation.stop();
            mIvLaba.setImageResource(R.drawable.ic_laba);
        }
        stopAll();
    }

    @Subscribe
    public void onEvent(Type32UpdateEvent event) {
        // Applies the same finish-bar, spacer and status rules as onFragmentVisibleChange after
        // the grid is refreshed, so recording the final missing audio path marks the page done.
        if (homeworkActivity.getCurrentPosition() == position) {
            if (bottomAdapter != null) {
                // Refreshed before the audio-path scan, so the grid shows the sub-items' current
                // state even when the scan returns early.
                bottomAdapter.notifyDataSetChanged();
                List<ItemDetailBean.ListBean> typeList = typeBean.getList();

                for (int i = 0; i < typeList.size(); i++) {
                    if (TextUtils.isEmpty(typeList.get(i).getAudioPath())) {
                        mRlUnfinish.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();

                        if (typeList.size() > 5) {
                            layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75);
                        }
                        mView.setLayoutParams(layoutParams);
                        return;
                    }

                    if (i == typeList.size() - 1) {
                        if (mRlUnfinish != null) {
                            if (homeworkActivity.isFinish) {
                                mRlUnfinish.setVisibility(View.GONE);
                            } else {
                                mRlUnfinish.setVisibility(View.VISIBLE);
                                mRlBottom.setBackgroundResource(R.drawable.shape_18_white);
                                ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();

                                if (typeList.size() > 5) {
                                    layoutParams.height = DensityUtils.dp2px(homeworkActivity, 150);
                                } else {
                                    layoutParams.height = DensityUtils.dp2px(homeworkActivity, 75);
                                }
                                mView.setLayoutParams(layoutParams);
                            }
                            //说明都做了,直接显示完成按钮
                            currentItem.setStatus(1);
                        }
                    }
                }
            }
        }
    }
}
