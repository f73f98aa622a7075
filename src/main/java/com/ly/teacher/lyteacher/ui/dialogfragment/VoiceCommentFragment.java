/*
 * Records a voice comment as an MP3, lets the user play it back with a seek bar, and submits it.
 * initViews reads the record, class and question ids from the arguments and fetches businessId.
 * onViewClicked drives a cycle of start recording, stop recording, play or pause, and submit.
 * Submitting first uploads the file as multipart, then sends the returned audio URL with
 * businessId in a JSON save request; on success it posts Type25WebEvent and closes the dialog.
 * Playback uses the shared player from MediaPlayerHolder while progressHandler polls its position
 * every 200 ms, and onDestroy stops the poller, the player and any recorder.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.czt.mp3recorder.MP3Recorder;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.BaseData;
import com.ly.teacher.lyteacher.bean.PicBean;
import com.ly.teacher.lyteacher.bean.Type25DetailBean;
import com.ly.teacher.lyteacher.bean.Type25WebEvent;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.ActivityStackManager;
import com.ly.teacher.lyteacher.utils.MediaPlayerHolder;
import com.ly.teacher.lyteacher.widget.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.IOException;

/**
 * 语音点评界面
 */
public class VoiceCommentFragment extends BaseDialogFragment {

    @BindView(R.id.view_top)
    TextView mViewTop;
    @BindView(R.id.iv_recoder_again)
    ImageView mIvRecoderAgain;
    @BindView(R.id.tv_luyin)
    TextView mTvLuyin;
    @BindView(R.id.iv_recoding)
    ImageView mIvRecoding;
    @BindView(R.id.ll_recoder)
    LinearLayout mLlRecoder;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.sb_comment)
    SeekBar mSbComment;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_recode)
    RelativeLayout mRlRecode;
    /**
     * Taken from the "id" and "classId" arguments; both must parse as integers when recording
     * starts, or Integer.parseInt throws NumberFormatException.
     */
    private String recordId;
    private String classId;
    /**
     * Remains 0 until loadBusinessId gets a response with code 200, and submitInterpretation sends
     * whatever value it holds.
     */
    private int businessId;
    private String queNum;
    /**
     * Created on the first submit and reused afterwards; every failure path and the save response
     * dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews() {
        // With no arguments the ids stay null, and loadBusinessId still runs with those null
        // values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            recordId = arguments.getString("id");
            classId = arguments.getString("classId");
            queNum = arguments.getString("queNum");
        }
        loadBusinessId();

    }

    /**
     * Works in two requests: the upload here, then submitInterpretation with the URL the server
     * returns. With no recording yet it only shows a toast and sends nothing.
     */
    private void submitComment() {
        if (null == audioFile) {
            showToast("请录制语音点评");
        } else {
            if (loadingDialog == null){
                loadingDialog = new LoadingDialog(getContext());
            }
            loadingDialog.show();
            // The whole MP3 is sent as the form part named "audio", keeping the local file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), audioFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("audio", audioFile.getName(), requestBody);
            api.uploadAudio(body).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<PicBean>(null) {

                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    Toast.makeText(getContext(), "网络异常，请检查网络~", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }

                @Override
                public void onResult(PicBean picBean) {
                    // On code 200 the loading dialog stays shown, because submitInterpretation
                    // dismisses it after the second request.
                    if (picBean.getCode() == 200) {
                        submitInterpretation(picBean.getResult());
                    } else {
                        Toast.makeText(getContext(), "音频上传失败~", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * 根据recordId获取businessId
     */
    private void loadBusinessId() {
        api.getType25Detail(recordId, classId).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<Type25DetailBean>(null) {

            @Override
            public void onResult(Type25DetailBean type25DetailBean) {
                if (type25DetailBean.getCode() == 200) {
                    // Any other code leaves businessId at its previous value without a message.
                    businessId = type25DetailBean.getResult().getId();
                }
            }
        });
    }

    /**
     * 播放录制好的音频
     *
     * @param audioPath 文件路径
     */
    private void playAudio(int position, String audioPath) {
        // Stops whatever the shared player is doing, loads audioPath into it and starts from
        // position once prepared. The three listeners then update the play icon, seek bar and
        // flags as playback runs, ends or fails.
        if (null != mediaPlayer) {
            boolean playing = false;
            // isPlaying throws IllegalStateException when the player is in an error or released
            // state, so the held instance is dropped and a fresh one taken from MediaPlayerHolder.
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
            if (null == mediaPlayer) {
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            try {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is accepted.
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                MediaPlayerHolder.release();
                mediaPlayer = MediaPlayerHolder.getPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setVolume(1, 1);
            // prepareAsync returns at once, and the prepared, error and completion callbacks
            // arrive later, so the listeners set after it still take effect.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    progressHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(activity, "播放错误", Toast.LENGTH_SHORT).show();
                    if (mIvStart != null) {
                        mIvStart.setImageResource(R.mipmap.audio_bg_play);
                    }
                    isPlaying = false;
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Every 200 ms the poller copies the position in milliseconds to the seek bar
                    // and reposts itself. It keeps running until removeCallbacksAndMessages is
                    // called on completion, error, pause, re-record or destroy.
                    progressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int currentPosition = mediaPlayer.getCurrentPosition();
                            mSbComment.setProgress(currentPosition);
                            progressHandler.postDelayed(this, 200);
                        }
                    }, 200);
                    mediaPlayer.seekTo(position);
                    mediaPlayer.start();
                    // Duration is in milliseconds, so using it as the seek bar maximum lets the
                    // polled positions map directly; a 65000 ms clip shows 01:05.
                    final int duration = mediaPlayer.getDuration();
                    mTvTime.setText(formatTime(duration));
                    mSbComment.setMax(duration);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    progressHandler.removeCallbacksAndMessages(null);
                    // Clearing the position and isPlaying makes the next tap on iv_start start
                    // again from 0.
                    pausedPosition = 0;
                    if (null != mIvStart) {
                        mIvStart.setImageResource(R.mipmap.audio_bg_play);
                    }
                    isPlaying = false;
                    mSbComment.setProgress(0);
                }
            });
        } catch (IOException e) {
            // An IOException from setDataSource lands here. The player is released both locally
            // and in MediaPlayerHolder, and the play icon is restored.
            e.printStackTrace();
            mediaPlayer.stop();
            mediaPlayer.release();
            MediaPlayerHolder.release();
            mediaPlayer = null;
            isPlaying = false;
            if (mIvStart != null) {
                mIvStart.setImageResource(R.mipmap.audio_bg_play);
            }
        }
    }

    /**
     * Points audioFile at the voice folder of the external cache dir with the name classId
     * followed by recordId. For classId 12 and recordId 345 that is 12345.mp3, and an existing
     * file of that name is reused. An IOException here is only printed.
     */
    private void prepareRecordFile(int classId, int recordId) {
        try {
            //mp3
            audioFile = new File(ActivityStackManager.getInstance().getTopActivity().getExternalCacheDir().getAbsolutePath()
                    + "/voice/" + classId + recordId + ".mp3");
            File directory = audioFile.getParentFile();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (!audioFile.exists()) {
                audioFile.createNewFile();
            }
            recorder = new MP3Recorder(audioFile);
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the player is actually playing; it saves the position for resuming from
     * iv_start and stops the progress poller.
     */
    private void pause() {
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                pausedPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
                isPaused = true;
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 将毫秒数格式化为 分:秒
     */

    public String formatTime(long second) {

        // Splits milliseconds into days, hours, minutes, seconds and milliseconds, but only
        // minutes and seconds, each padded to two digits, go into the result: 125000 ms gives min
        // 2 and sec 5, and returns "02:05".
        long day = second / (24 * 60 * 60 * 1000);

        second = second - day * 24 * 60 * 60 * 1000;

        long hour = second / (60 * 60 * 1000);

        second = second - hour * 60 * 60 * 1000;

        long min = second / (60 * 1000);

        second = second - min * 60 * 1000;

        long sec = second / 1000;

        second = second - sec * 1000;

        long msec = second / 1;

        String strday = "";

        if (day < 10) {

            strday += "0";

        }

        strday += day;

        String strhour = "";

        if (hour < 10) {

            strhour += "0";

        }

        strhour += hour;

        String strmin = "";

        if (min < 10) {

            strmin += "0";

        }

        strmin += min;

        String strsec = "";

        if (sec < 10) {

            strsec += "0";

        }

        strsec += sec;

        String strmsec = "";

        if (msec < 10) {

            strmsec += "0";

        }

        strmsec += msec;

        if (msec < 100) {

            strmsec += "0";

        }

        strmsec += msec;
        return strmin + ":" + strsec;

    }

    /**
     * Non-null only between prepareRecordFile and stopRecoder or onDestroy.
     */
    private MP3Recorder recorder;

    /**
     * Does nothing when no recording is running; otherwise it stops the recording and clears the
     * keep-screen-on flag set when recording began.
     */
    private void stopRecoder() {
        if (null != recorder) {
            recorder.stop();
            recorder = null;
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The poller goes first because its runnable reads mediaPlayer, which is set to null just
        // below.
        progressHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            MediaPlayerHolder.release();
            mediaPlayer = null;
        }
        if (null != recorder) {
            recorder.stop();
            recorder = null;
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    private MediaPlayer mediaPlayer;
    /**
     * True from a play tap until completion, error, IOException or re-record, and it stays true
     * while paused; isPaused tells the two states apart.
     */
    private boolean isPlaying;
    /**
     * Playback position in milliseconds, saved by pause and used when resuming.
     */
    private int pausedPosition;
    private boolean isPaused;
    /**
     * Null until the first recording starts, which is how submitComment tells that nothing was
     * recorded.
     */
    private File audioFile;
    /**
     * Runs the progress poller on the looper of the thread that creates the fragment.
     */
    private Handler progressHandler = new Handler();

    @OnClick({R.id.iv_recoder_again, R.id.tv_luyin, R.id.ll_recoder, R.id.iv_start, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recoder:
                // Without all three permissions the tap only asks for them, and the user must tap
                // again after granting them.
                if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionUtils.permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                } else {
                    // Tapping the recording panel ends the recording and swaps in the playback
                    // panel with the re-record button.
                    mLlRecoder.setVisibility(View.GONE);
                    mRlRecode.setVisibility(View.VISIBLE);
                    mIvRecoderAgain.setVisibility(View.VISIBLE);
                    mTvTime.setText("");
                    stopRecoder();
                }
                break;
            case R.id.tv_comment:
                submitComment();
                break;
            case R.id.iv_recoder_again:
            case R.id.tv_luyin:
                // First recording and re-recording share this path: playback is stopped and every
                // play flag reset, then the recording panel is shown with the animated indicator.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
                progressHandler.removeCallbacksAndMessages(null);
                isPlaying = false;
                isPaused = false;
                pausedPosition = 0;
                mIvStart.setImageResource(R.mipmap.audio_bg_play);
                mTvLuyin.setVisibility(View.GONE);
                mIvRecoderAgain.setVisibility(View.GONE);
                mLlRecoder.setVisibility(View.VISIBLE);
                mRlRecode.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.voice_recoding).into(mIvRecoding);
                // Both ids are parsed here, so a non-numeric classId or recordId throws before the
                // recorder starts.
                prepareRecordFile(Integer.parseInt(classId), Integer.parseInt(recordId));
                // The screen stays on while recording; stopRecoder and onDestroy clear the flag.
                ActivityStackManager.getInstance().getTopActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case R.id.iv_start:
                // Three states: not playing starts from 0, playing and paused resumes at
                // pausedPosition, and playing without pause pauses.
                if (!isPlaying) {
                    isPlaying = true;
                    isPaused = false;
                    mIvStart.setImageResource(R.mipmap.audiobutton_pause);
                    playAudio(0, audioFile.getAbsolutePath());
                } else {
                    if (isPaused) {
                        isPaused = false;
                        mediaPlayer.seekTo(pausedPosition);
                        mIvStart.setImageResource(R.mipmap.audiobutton_pause);
                        mediaPlayer.start();
                        // pause removed the poller, so resuming has to start a new one.
                        progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int currentPosition = mediaPlayer.getCurrentPosition();
                                mSbComment.setProgress(currentPosition);
                                progressHandler.postDelayed(this, 200);
                            }
                        }, 200);
                    } else {
                        mIvStart.setImageResource(R.mipmap.audio_bg_play);
                        pause();
                    }
                }
                break;
        }
    }

    /**
     * Second request of a submit: saves businessId, classId, queNum and the uploaded audio URL as
     * one JSON body.
     */
    private void submitInterpretation(String audioUrl) {
        JSONObject params = new JSONObject();
        params.put("businessId", businessId);
        params.put("businessType", 0);
        params.put("classId", classId);
        params.put("interpretationAudio", audioUrl);
        params.put("queNum", queNum);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        api.saveInterpretation(requestBody).compose(RxSchedulers.applySchedulers()).subscribe(new ActivityObserver<BaseData>(null) {

            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                showToast("网络异常，请检查网络~");
                loadingDialog.dismiss();
            }

            @Override
            public void onResult(BaseData baseData) {
                loadingDialog.dismiss();
                if (baseData.code == 200) {
                    showToast("提交成功~");
                    // On success Type25WebEvent is posted on the default EventBus before the
                    // dialog closes; any other code keeps the dialog open so the user can submit
                    // again.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Type25WebEvent());
                    dismiss();
                } else {
                    showToast("提交失败~");
                }
            }
        });
    }

}
