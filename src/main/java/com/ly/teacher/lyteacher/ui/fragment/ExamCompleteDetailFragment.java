/*
 * Shows the sub-questions of one big exam question in one of three list layouts, chosen in
 * getSuccView from the type argument, and plays their audio through one MediaPlayer taken from
 * MediaPlayerHolder. Types 12 and 16 get a play/pause list whose countdown is fed every 200 ms.
 * Types 3 and 5 get a blank-option list whose answer options are fetched from VoicePresenter one
 * sub-question at a time. Other types get a list whose rows each have a question audio and an
 * answer audio, with text-to-speech through VoicePresenter when a row has no question audio. Each
 * start of playback goes through playAudio, which cleans the URL, prepares asynchronously and
 * resets icons and flags on completion or error, while onPause and onDestroy release the player
 * and clear the handler.
 */
package com.ly.teacher.lyteacher.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.ExamCompleteListBean;
import com.ly.teacher.lyteacher.bean.ExamDetailBean;
import com.ly.teacher.lyteacher.bean.NewNetworkVoiceBean;
import com.ly.teacher.lyteacher.bean.ObjectAnswerContentBean;
import com.ly.teacher.lyteacher.presenter.VoicePresenter;
import com.ly.teacher.lyteacher.ui.adapter.BlankOptionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.ExamQuestionAdapter;
import com.ly.teacher.lyteacher.ui.adapter.HighlightQuestionAdapter;
import com.ly.teacher.lyteacher.utils.BaseFragment;
import com.ly.teacher.lyteacher.utils.MediaPlayerHolder;
import com.ly.teacher.lyteacher.view.NetworkVoiceCallback;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Implements NetworkVoiceCallback so VoicePresenter can hand back answer options, synthesized
 * voice URLs and errors; all playback state lives in the fields below and is shared by the three
 * layouts.
 */
public class ExamCompleteDetailFragment extends BaseFragment implements NetworkVoiceCallback {
    private RecyclerView recyclerView;
    private BlankOptionAdapter blankAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Millisecond offset that playback resumes from: playAudio sets it to the start offset,
     * pause() to the current position, and completion puts it back to 0.
     */
    private int pausePosition;
    /**
     * Play/pause toggle for the exam list only; a tap on the active row pauses when true and
     * resumes from pausePosition when false.
     */
    private boolean isPlaying;
    /**
     * Play button of the exam-list row last tapped; icon_play is shown while it plays and
     * icon_pause once it stops.
     */
    private ImageView currentIcon;
    /**
     * Row whose audio was last started in the exam list, passed along with every countdown update.
     */
    private int playingIndex;
    private Handler handler;
    private String audioUrl;
    private ExamQuestionAdapter examAdapter;
    /**
     * Selected exam-list row, -1 for none; onPause sets it back to -1 so the next tap is handled
     * as a new row starting at 0.
     */
    private int activeIndex;
    private HighlightQuestionAdapter highlightAdapter;
    /**
     * Passed to the adapter with each countdown update; true only after a tap paused the active
     * row.
     */
    private boolean paused;
    private VoicePresenter voicePresenter;
    private ExamDetailBean.DataBean.BigQuestionlistBean bigQuestion;
    /**
     * Buttons last tapped in the blank or highlight list; the completion and error listeners reset
     * both to the idle icon.
     */
    private ImageView answerIcon, questionIcon;
    /**
     * Which audio of the lastIndex row is running; each switching branch sets one and clears the
     * other.
     */
    private boolean questionPlaying, answerPlaying;
    private List<ExamDetailBean.DataBean.BigQuestionlistBean> questions;
    private List<ExamDetailBean.DataBean.BigQuestionlistBean.SubQuestionListBean> subQuestions;
    private String answerAudio;
    /**
     * Row last tapped in the blank or highlight list, shared by its question and answer buttons;
     * -1 before any tap and not reset by onPause.
     */
    private int lastIndex = -1;
    private View rootView;
    /**
     * Layout selector from the arguments: 12 or 16 for the exam list, 3 or 5 for the blank list,
     * anything else for the highlight list; onPrepared also reads it to decide whether to run the
     * countdown.
     */
    private int type;
    private String voiceUrl;
    private LoadingDialog loadingDialog;
    /**
     * Number of answer replies received in the blank list; it is both the index of the next
     * sub-question to fetch and the signal that all have arrived.
     */
    private int loadedCount;
    /**
     * One option list per replied sub-question, collected in reply order and handed to the blank
     * adapter in one call.
     */
    private List<List<ObjectAnswerContentBean.DataBean>> sectionAnswers;

    public ExamCompleteDetailFragment() {
        questions = new ArrayList<>();
        subQuestions = new ArrayList<>();
        // Bound to the constructing thread's looper; the countdown runnable is posted here, and
        // every stop path clears it with removeCallbacksAndMessages(null).
        handler = new Handler();
        activeIndex = -1;
        loadedCount = 0;
        sectionAnswers = new ArrayList<>();
    }

    /**
     * 将音频地址中的中文及标点字符进行URL编码
     */
    private String encodeUrl() {
        // Reads the audioUrl field rather than a parameter, so playAudio must store its partly
        // cleaned URL there first. Each character in a CJK or punctuation block is encoded
        // separately as UTF-8, so a common ideograph becomes three %XX escapes, while ASCII
        // characters, which sit in the Basic Latin block, pass through unchanged.
        StringBuilder sb = new StringBuilder();
        char[] chars = audioUrl.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char charTmp = chars[i];
            if (isPunctuation(charTmp) || isCjk(charTmp)) {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(charTmp), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(charTmp);
            }
        }
        return sb.toString();
    }

    private void initBlankView() {
        // Clearing both before the first fetch keeps the count and the collected lists aligned
        // with subQuestions if this view is built again.
        sectionAnswers.clear();
        loadedCount=0;
        // Starts the chain with the first sub-question, so the list needs at least one entry;
        // onAnswerContentLoaded fetches the rest in order.
        voicePresenter.fetchAnswer(subQuestions.get(0).getId());
        // The dialog stays up until the last answer reply arrives or onVoiceError closes it.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setMessage("加载中...");
        loadingDialog.showIfHidden();
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_blankoptions_view, null, false);
        recyclerView = rootView.findViewById(R.id.rv_blankques);
        blankAdapter = new BlankOptionAdapter(R.layout.blankoption_item, subQuestions);
        recyclerView.setAdapter(blankAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View headerview = inflater.inflate(
                R.layout.questionbody_header_layout, null, false);
        TextView tvTitle = headerview.findViewById(R.id.tv_title_main);
        TextView tvSubtitle = headerview.findViewById(R.id.tv_content);

        tvTitle.setText(bigQuestion.getQuestionTitle());
        tvSubtitle.setText(bigQuestion.getSubTitle());
        blankAdapter.addHeaderView(headerview);
        // Only the answer button is handled: a tap on the lastIndex row toggles that row's answer
        // audio, a tap on another row moves playback to it.
        blankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_answer:
                        answerIcon = (ImageView) view;
                        if (lastIndex == position) {//点了同一个答案
                            if (answerPlaying) {//播放答案中的状态点了停止图标，变为展开图标
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                // The player is released rather than paused, so a later tap on
                                // this row plays the answer from the start.
                                releaseMediaPlayer();
                                answerPlaying = false;
                            } else if (questionPlaying) {//播放题干中的状态点了答案图标，切换到答案播发状态
                                //判断当前位置语音状态
                                ExamCompleteListBean.DataBean dataBean=subQuestions.get(position).getDataBean();
                                String answerAudio="";
                                if (dataBean!=null){
                                    answerAudio=dataBean.getAnswerAudio();
                                }
                                // An empty answer audio returns before any icon or flag changes,
                                // so whatever is playing keeps running.
                                if (TextUtils.isEmpty(answerAudio)) {
                                    Toast.makeText(mContext, "抱歉，此音频不翼而飞了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (questionIcon != null) {
                                    questionIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                playAudio(0, answerAudio);
                                answerPlaying = true;
                                questionPlaying = false;
                            } else {
                                //判断当前位置语音状态
                                ExamCompleteListBean.DataBean dataBean=subQuestions.get(position).getDataBean();
                                String answerAudio="";
                                if (dataBean!=null){
                                    answerAudio=dataBean.getAnswerAudio();
                                }
                                if (TextUtils.isEmpty(answerAudio)) {
                                    Toast.makeText(mContext, "抱歉，此音频不翼而飞了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                playAudio(0, answerAudio);
                                answerPlaying = true;
                            }
                        } else {//点了不同的答案
                            //判断当前位置语音状态
                            ExamCompleteListBean.DataBean dataBean=subQuestions.get(position).getDataBean();
                            answerAudio = "";
                            if (dataBean!=null){
                                answerAudio=dataBean.getAnswerAudio();
                            }
                            if (TextUtils.isEmpty(answerAudio)) {
                                Toast.makeText(mContext, "抱歉，此音频不翼而飞了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Both branches show the pause icon; only when something was already
                            // playing is setSelection called with kind 0 (answer), the new row and
                            // the previous row.
                            if (!questionPlaying && !answerPlaying) {
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                            } else if (questionPlaying || answerPlaying) {
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                blankAdapter.setSelection(0, position, lastIndex);
                            }
                            // lastIndex moves before playback starts, so the next tap on this row
                            // takes the same-row branch.
                            lastIndex = position;
                            answerPlaying = true;
                            questionPlaying = false;
                            playAudio(0, answerAudio);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Each row has a question and an answer button; lastIndex with questionPlaying and
     * answerPlaying decides whether a tap stops, switches or starts audio.
     */
    private void initHighlightView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_highlightquestion_view, null, false);
        RecyclerView rvHighlight = rootView.findViewById(R.id.rv_hl);
        highlightAdapter = new HighlightQuestionAdapter(R.layout.highlightoption_item, subQuestions);
        rvHighlight.setAdapter(highlightAdapter);
        rvHighlight.setLayoutManager(new LinearLayoutManager(mContext));

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View headerview = inflater.inflate(
                R.layout.questionbody_header_layout, null, false);
        TextView tvTitle = headerview.findViewById(R.id.tv_title_main);
        TextView tvSubtitle = headerview.findViewById(R.id.tv_content);

        tvTitle.setText(bigQuestion.getQuestionTitle());
        tvSubtitle.setText(bigQuestion.getSubTitle());
        highlightAdapter.addHeaderView(headerview);
        highlightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_answer:
                        // Each tap disposes the presenter first, as onPause does, before any new
                        // playback is chosen.
                        voicePresenter.dispose();
                        answerIcon = (ImageView) view;
                        if (lastIndex == position) {//点了同一个答案
                            ExamCompleteListBean.DataBean dataBean=subQuestions.get(position).getDataBean();
                            answerAudio = "";
                            if (dataBean!=null){
                                answerAudio=dataBean.getAnswerAudio();
                            }
                            // Here the empty check comes before the state test, so a row without
                            // answer audio only ever shows the toast, whatever is playing.
                            if (TextUtils.isEmpty(answerAudio)) {
                                Toast.makeText(mContext, "抱歉，此音频不翼而飞了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (answerPlaying) {//播放答案中的状态点了停止图标，变为展开图标
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                releaseMediaPlayer();
                                answerPlaying = false;
                            } else if (questionPlaying) {//播放题干中的状态点了答案图标，切换到答案播发状态
                                //判断当前位置语音状态
                                if (questionIcon != null) {
                                    questionIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                String answerAudio = "";
                                if (dataBean!=null){
                                    answerAudio=dataBean.getAnswerAudio();
                                }
                                playAudio(0, answerAudio);
                                answerPlaying = true;
                                questionPlaying = false;
                            } else {
                                //判断当前位置语音状态
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                String answerAudio = "";
                                if (dataBean!=null){
                                    answerAudio=dataBean.getAnswerAudio();
                                }
                                playAudio(0, answerAudio);
                                answerPlaying = true;
                            }
                        } else {//点了不同的答案
                            //判断当前位置语音状态
                            ExamCompleteListBean.DataBean dataBean=subQuestions.get(position).getDataBean();
                            answerAudio = "";
                            if (dataBean!=null){
                                answerAudio=dataBean.getAnswerAudio();
                            }
                            if (TextUtils.isEmpty(answerAudio)) {
                                Toast.makeText(mContext, "抱歉，此音频不翼而飞了", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!questionPlaying && !answerPlaying) {
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                            } else if (questionPlaying || answerPlaying) {
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                // Kind 0 marks an answer tap; question taps pass 1 to the same
                                // call.
                                highlightAdapter.updateSelection(0, position, lastIndex);
                            }
                            lastIndex = position;
                            answerPlaying = true;
                            questionPlaying = false;
                            playAudio(0, answerAudio);
                        }
                        break;
                    case R.id.iv_question:
                        voicePresenter.dispose();
                        // The row's question audio is used when present; its right-answer text is
                        // kept for text-to-speech when that audio is empty.
                        String audioUrl = subQuestions.get(position).getQuestionAudio();
                        String answer=subQuestions.get(position).getRightAnswer();
                        questionIcon = (ImageView) view;
                        if (lastIndex == position) {//点了同一个题目
                            if (questionPlaying) {//停止播放
                                if (questionIcon != null) {
                                    questionIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                releaseMediaPlayer();
                                questionPlaying = false;
                            } else if (answerPlaying) {//播放过程中切换
                                if (answerIcon != null) {
                                    answerIcon.setImageResource(R.mipmap.audio_unfold);
                                }
                                if (questionIcon != null) {
                                    questionIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    playAudio(0, audioUrl);
                                } else {//空音频，走tts播放
                                    // The synthesized URL arrives later in onNetworkVoiceLoaded,
                                    // which plays it; the flags below are set before that reply
                                    // comes back.
                                    voicePresenter.fetchVoice(answer,"ly");
                                }
                                questionPlaying = true;
                                answerPlaying = false;
                            } else {
                                if (questionIcon != null) {
                                    questionIcon.setImageResource(R.mipmap.pause_icon);
                                }
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    playAudio(0, audioUrl);
                                } else {//空音频，走tts播放
                                    voicePresenter.fetchVoice(answer,"ly");
                                }
                                questionPlaying = true;

                            }
                        } else {//点了不同的题目
                            //判断当前位置语音状态
                            if (!questionPlaying && !answerPlaying) {
                                questionIcon.setImageResource(R.mipmap.pause_icon);
                            } else if (questionPlaying || answerPlaying) {
                                questionIcon.setImageResource(R.mipmap.pause_icon);
                                // Kind 1 marks a question tap, with the new row and the previous
                                // row.
                                highlightAdapter.updateSelection(1, position, lastIndex);
                            }
                            lastIndex = position;
                            questionPlaying = true;
                            answerPlaying = false;
                            if (!TextUtils.isEmpty(audioUrl)) {
                                playAudio(0, audioUrl);
                            } else {//空音频，走tts播放
                                voicePresenter.fetchVoice(answer,"ly");
                            }
                        }
                        break;

                }

            }
        });
    }

    private void releaseMediaPlayer() {
        // Does nothing when no player is held. The field is cleared along with the holder so the
        // next playAudio takes a new player from MediaPlayerHolder.getPlayer().
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            MediaPlayerHolder.release();
        }

    }

    /**
     * Puts the question button back to its idle icon and clears questionPlaying; used when
     * text-to-speech fails or returns a non-zero code, and from onPause.
     */
    private void resetQuestionState() {
        if (questionIcon != null) {
            questionIcon.setImageResource(R.mipmap.audio_unfold);
        }
        questionPlaying = false;
    }

    /**
     * Shown when the voice reply has code 0 but no URL; dismissing it changes no playback state.
     */
    private void showAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void playAudio(int startPosition, String audioUrl) {
        // The URL and offset are stored before the empty check, so even an empty URL overwrites
        // audioUrl and pausePosition before returning.
        this.audioUrl = audioUrl;
        pausePosition = startPosition;
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // One space case is handled per call: a URL ending in a space loses that last character
        // only, otherwise every space becomes %20. For example a b.mp3 becomes a%20b.mp3, while
        // a.mp3 followed by a space becomes a.mp3.
        if (audioUrl.contains(" ")) {
            //判断有没有当前下标字符
            if (audioUrl.substring(audioUrl.length() - 1).equals(" ")) {
                audioUrl = audioUrl.substring(0, audioUrl.length() - 1);
                this.audioUrl = audioUrl;
            } else {
                audioUrl = audioUrl.replace(" ", "%20");
                this.audioUrl = audioUrl;
            }
        }
        // Each replacement writes the field back because encodeUrl reads this.audioUrl, not the
        // local variable.
        if (audioUrl.contains("\"")) {
            audioUrl = audioUrl.replace("\"", "%22");
            this.audioUrl = audioUrl;
        }
        if (audioUrl.contains("{")) {
            audioUrl = audioUrl.replace("{", "%7B");
            this.audioUrl = audioUrl;
        }
        if (audioUrl.contains("}")) {
            audioUrl = audioUrl.replace("}", "%7D");
            this.audioUrl = audioUrl;
        }
        // Runs after the ASCII replacements; the percent sign is Basic Latin, so the escapes added
        // above are left as they are.
        this.audioUrl = encodeUrl();
        // A player in an invalid state throws IllegalStateException from isPlaying; it is then
        // dropped and a fresh one taken from the holder, which is not playing and needs no stop.
        if (mediaPlayer != null) {
            boolean playing = false;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            if (playing) {
                mediaPlayer.stop();
            }
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            // reset() returns the player to the idle state that setDataSource requires; if it
            // throws, the player is replaced the same way.
            try {
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this.audioUrl);
            mediaPlayer.setVolume(1.0f, 1.0f);
            // Preparation is asynchronous, so playback only begins in onPrepared; the listeners
            // are attached on this thread right after the call.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Stopping the countdown and clearing every icon and flag makes the next tap
                    // on any row a fresh start. Returning true marks the error as handled, so the
                    // completion listener is not invoked for it.
                    handler.removeCallbacksAndMessages(null);
                    showErrorDialog();
                    if (answerIcon != null) {
                        answerIcon.setImageResource(R.mipmap.audio_unfold);
                    }
                    if (questionIcon != null) {
                        questionIcon.setImageResource(R.mipmap.audio_unfold);
                    }
                    questionPlaying = false;
                    answerPlaying = false;
                    isPlaying = false;
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Only the exam list shows a countdown: every 200 ms the runnable sends the
                    // current position to the adapter and reposts itself until a handler clear
                    // stops it.
                    if (type == 12 || type == 16) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int finalCount = mediaPlayer.getCurrentPosition();//已播放的时间
                                if (examAdapter != null) {
                                    examAdapter.setCountdownState(finalCount, playingIndex, activeIndex, paused);
                                }
                                handler.postDelayed(this, 200);
                            }
                        }, 200);
                    }

                    // The stored offset lets a paused exam row resume: pause() saves, for example,
                    // 12500 ms, the next tap calls playAudio(12500, url), and playback restarts
                    // there after a new prepare.
                    mediaPlayer.seekTo(startPosition);
                    mediaPlayer.start();
                    // The duration is read once playback has started and given to the adapter as
                    // the countdown total.
                    final int totalCount = mediaPlayer.getDuration();//总长度
                    if (examAdapter != null) {
                        examAdapter.setTotalCount(totalCount);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Normal end of the track: the countdown stops, the resume offset returns to 0
                    // and every icon and flag goes back to idle, so the next tap starts from the
                    // beginning.
                    handler.removeCallbacksAndMessages(null);
                    pausePosition = 0;
                    if (answerIcon != null) {
                        answerIcon.setImageResource(R.mipmap.audio_unfold);
                    }
                    if (questionIcon != null) {
                        questionIcon.setImageResource(R.mipmap.audio_unfold);
                    }
                    questionPlaying = false;
                    answerPlaying = false;
                    isPlaying = false;
                    // icon_pause is the exam list's idle icon; icon_play is shown while a row
                    // plays.
                    if (currentIcon != null) {
                        currentIcon.setImageResource(R.mipmap.icon_pause);
                    }
                    if (examAdapter != null) {
                        examAdapter.setTotalCount(0);
                        examAdapter.setCountdownState(0, playingIndex, activeIndex, paused);
                    }
                }
            });

        } catch (IOException e) {
            // setDataSource can throw IOException for an unreadable source; the player is then
            // stopped and released so the next call takes a new one.
            e.printStackTrace();
            mediaPlayer.stop();
            releaseMediaPlayer();
        }
    }

    private void initListener() {
        // Builds the exam list; the header carries the big question's title and subtitle, and
        // result display is switched on before any item binds.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_question_view, null, false);
        RecyclerView recycleView = rootView.findViewById(R.id.rv_question);
        examAdapter = new ExamQuestionAdapter(R.layout.listening_question_item, subQuestions);
        examAdapter.setShowResult(true);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));

        recycleView.setAdapter(examAdapter);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View headerview = inflater.inflate(
                R.layout.questionbody_header_layout, null, false);
        TextView tvTitle = headerview.findViewById(R.id.tv_title_main);
        TextView tvSubtitle = headerview.findViewById(R.id.tv_content);
        tvTitle.setText(bigQuestion.getQuestionTitle());
        tvSubtitle.setText(bigQuestion.getSubTitle());
        examAdapter.addHeaderView(headerview);
        //防止条目变化时的闪屏现象
        ((SimpleItemAnimator) recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        examAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_audio_play:
                        // Any running countdown is stopped first, so the runnable never reports
                        // for a row that is no longer being played.
                        handler.removeCallbacksAndMessages(null);
                        currentIcon = (ImageView) view;
                        //获取音频url
                        String audioUrl = subQuestions.get(position).getQuestionAudio();
                        // Type 12 plays the big question's shared sub-question audio for every row
                        // instead of each row's own.
                        if (type == 12) {
                            audioUrl = bigQuestion.getSubQuestionAudio();
                        }
                        if (activeIndex == position) {//点了同一个题目
                            if (isPlaying) {
                                currentIcon.setImageResource(R.mipmap.icon_pause);
                                paused = true;
                                examAdapter.setCountdownState(0, position, activeIndex, paused);
                                isPlaying = false;
                                // pause() keeps the position in pausePosition, so the next tap on
                                // this row resumes from there.
                                pause();
                            } else {
                                paused = false;
                                examAdapter.setCountdownState(0, position, activeIndex, paused);
                                currentIcon.setImageResource(R.mipmap.icon_play);
                                isPlaying = true;
                                playingIndex = position;
                                // Resuming re-prepares the source and seeks to pausePosition
                                // instead of calling start on the paused player.
                                playAudio(pausePosition, audioUrl);
                            }
                        } else {//点了另一个题目
                            paused = false;
                            // With no previous row the adapter is not told; otherwise it gets the
                            // new position with the old activeIndex, since activeIndex only moves
                            // after playAudio. Example: row 2 active, tapping row 5 gives
                            // setCountdownState(0, 5, 2, false), then activeIndex becomes 5.
                            if (activeIndex != -1) {
                                examAdapter.setCountdownState(0, position, activeIndex, paused);
                            }
                            currentIcon.setImageResource(R.mipmap.icon_play);
                            isPlaying = true;
                            playingIndex = position;
                            playAudio(0, audioUrl);
                            activeIndex = position;
                        }

                        break;
                }
            }
        });
    }

    private void pause() {
        // Pauses only a player that is actually playing; one that is still preparing, stopped or
        // absent is released instead, and pausePosition keeps its last value.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        } else {
            releaseMediaPlayer();
        }
    }

    private void showErrorDialog() {
        // Called from the player's error listener; it only informs, because the listener itself
        // resets the playback state.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("音频文件已过期");
        builder.setCancelable(true);
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void reLoad() {

    }

    public boolean isCjk(char input) {

        // Matches by Unicode block, so besides ideographs it accepts CJK symbols, full-width forms
        // and general punctuation such as curly quotes; encodeUrl ORs it with isPunctuation,
        // making the encoded set the union of both block lists.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(input);
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("NewApi")
    public boolean isPunctuation(char input) {
        // Overlaps isCjk in three blocks and adds CJK compatibility forms and vertical forms;
        // ASCII punctuation lies in Basic Latin and never matches.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(input);
        if (unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || unicodeBlock == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * The loading dialog is closed and the question state restored. In the blank view this also
     * ends the chained answer fetch.
     */
    @Override
    public void onVoiceError(Throwable e) {
        // loadingDialog is only created by the blank view, hence the null check for the other
        // layouts.
        if (loadingDialog != null) {
            loadingDialog.cancelIfShowing();
        }
        resetQuestionState();
    }

    @Override
    public void onNetworkVoiceLoaded(NewNetworkVoiceBean newNetworkVoiceBean) {
        // Only code 0 plays. Any other code restores the question icon and flag.
        if (newNetworkVoiceBean.getCode() == 0) {
            // The synthesized URL goes through playAudio like a file URL, so the completion
            // listener later restores the question icon.
            voiceUrl = newNetworkVoiceBean.getData().getVoiceUrlNormal();
            if (!TextUtils.isEmpty(voiceUrl)) {
                playAudio(0, voiceUrl);
            } else {
                showAlert("提示", "抱歉，暂无可播放音频");
            }
        } else {
            resetQuestionState();
        }
    }

    @Override
    public void onAnswerContentLoaded(ObjectAnswerContentBean answerContentBean) {
        // The reply is counted before it is inspected, so a null result still advances the chain
        // but adds no entry to sectionAnswers.
        loadedCount++;
        List<ObjectAnswerContentBean.DataBean> selectedList = new ArrayList<>();
        if (answerContentBean != null) {
            List<ObjectAnswerContentBean.DataBean> optionList = answerContentBean.getData();
            List<Integer> positions = new ArrayList<>();
            // positions just lists 0 to n-1, so each random pick from it is an option index.
            for (int i = 0; i < optionList.size(); i++) {
                positions.add(i);
            }
            // 选项多于3个时随机挑选3个
            if (optionList.size() > 3) {
                Random random = new Random();
                int size = positions.size();
                Set<Integer> integers = new HashSet<>();
                List<Integer> radomPos = new ArrayList<>();
                // The set drops repeated draws, so the loop ends once three distinct indexes have
                // been drawn, and their order follows the set's iteration, not the draw order.
                // Example: 5 options and draws 4, 1, 4, 2 give the set {1, 2, 4} and those three
                // options.
                while (integers.size() < 3) {
                    integers.add(positions.get(random.nextInt(size)));
                }
                for (Integer integer : integers) {
                    radomPos.add(integer.intValue());
                }
                for (int i = 0; i < radomPos.size(); i++) {
                    int pos = radomPos.get(i);
                    selectedList.add(optionList.get(pos));
                }
                sectionAnswers.add(selectedList);
            } else {
                // Three or fewer options are kept whole, as the same list object.
                sectionAnswers.add(optionList);
            }
        }

        // After every sub-question has replied, the dialog closes and all option lists go to the
        // adapter at once; otherwise loadedCount is the index of the next sub-question to fetch.
        // Example: with 4 sub-questions, after the second reply loadedCount is 2 and
        // subQuestions.get(2) is fetched.
        if (loadedCount == subQuestions.size()) {
            if (loadingDialog != null) {
                loadingDialog.cancelIfShowing();
            }
            blankAdapter.setAnswerLists(sectionAnswers);
        } else {
            voicePresenter.fetchAnswer(subQuestions.get(loadedCount).getId());
        }
    }

    @Override
    public View getSuccView() {
        // Arguments must carry type and a serializable BigQuestionBean; subQuestions is taken from
        // that bean, replacing the constructor's empty list, and the presenter exists before any
        // layout is built because the blank view fetches at once.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        bigQuestion = (ExamDetailBean.DataBean.BigQuestionlistBean) bundle.getSerializable("BigQuestionBean");
        subQuestions = bigQuestion.getSubQuestionList();
        questions.clear();
        voicePresenter=new VoicePresenter(this);
        // Each init method inflates its own layout into rootView, which is what this method
        // returns.
        if (type == 12 || type == 16) {
            initListener();
        } else if (type == 3 || type == 5) {
            initBlankView();
        } else {
            initHighlightView();
        }
        return rootView;
    }

    @Override
    protected void initView() {
        // The content view comes from getSuccView, so only the success state needs showing here.
        getStateLayout().showSuccessView();
    }

    @Override
    public void onDestroy() {
        // Releasing the player and dropping pending handler work keeps the 200 ms countdown
        // runnable, which reads mediaPlayer, from running after the fragment is gone.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            MediaPlayerHolder.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback rather than pausing it: the player is released and
        // activeIndex reset, so the next exam tap takes the new-row path and starts at 0.
        activeIndex = -1;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            MediaPlayerHolder.release();
        }
        if (currentIcon != null) {
            currentIcon.setImageResource(R.mipmap.icon_pause);
        }
        if (answerIcon != null) {
            answerIcon.setImageResource(R.mipmap.audio_unfold);
        }
        // lastIndex is kept, so after returning, a tap on the same blank or highlight row goes
        // through its same-row branch with both flags false and starts playback.
        answerPlaying = false;
        resetQuestionState();

        isPlaying = false;

        if (examAdapter != null) {
            // The adapter receives a zero total and a zero count, with activeIndex already -1 and
            // the last playingIndex.
            examAdapter.setTotalCount(0);
            examAdapter.setCountdownState(0, playingIndex, activeIndex, paused);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (voicePresenter!=null){
            // Disposing the presenter here matches what each highlight-list tap does before new
            // playback.
            voicePresenter.dispose();
        }
    }


}
