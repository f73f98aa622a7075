/*
 * Shows one file either in an embedded video player or in a web view. launch packs the URL and a
 * video flag into the intent. initView reads both back, makes only the matching view visible, and
 * starts playback or page loading; it then fetches the audio service. The lifecycle callbacks
 * track whether the screen is paused, pause video on pause, and release the player and web view on
 * destroy.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.AppUtils;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;
import com.ly.teacher.lyteacher.utils.X5WebView;
import com.ly.teacher.lyteacher.widget.MyJZVideoPlayer;

import qiu.niorgai.StatusBarCompat;

public class FileShowActivity extends BaseActivity {
    @BindView(R.id.webView)
    X5WebView mWebView;
    @BindView(R.id.jz_player)
    MyJZVideoPlayer mJzPlayer;
    private AudioManager audioManager;
    private boolean paused;
    /**
     * Acts only while paused: a permanent focus loss triggers a new transient focus request. While
     * the screen is resumed, every focus change is ignored.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (paused) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) { //焦点被夺取时自动获取焦点
                    requestAudioFocus();
                }
            }
        }
    };

    private void requestAudioFocus() {
        //请求音频焦点
        audioManager.requestAudioFocus(audioFocusListener,
                //音频流类型
                AudioManager.STREAM_MUSIC,
                //短暂焦点
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * The "path" and "isVideo" keys must match the ones read in initView; with isVideo false the
     * URL opens as a web page.
     */
    public static void launch(Context context, String url, boolean isVideo) {
        Intent intent = new Intent(context, FileShowActivity.class);
        intent.putExtra("path", url);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_see_file, null, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        stateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black));
        StatusBarUtils2.setLightStatusBar(this, true);
        AppUtils.configWebView(mWebView);
        String url = getIntent().getStringExtra("path");

        boolean isVideo = getIntent().getBooleanExtra("isVideo", false);
        if (isVideo) {
            mJzPlayer.setVisibility(View.VISIBLE);
            // Turns off saved playback positions so each opening starts from the beginning, and
            // fixes the non-fullscreen orientation to portrait.
            Jzvd.SAVE_PROGRESS = false;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // The player gets the decoded URL with an empty title, while the web branch loads the
            // URL exactly as it was passed.
            mJzPlayer.setUp(AppUtils.decodeUrl(url)
                    , "");
            mJzPlayer.startVideo();
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }

        // Set here after the views are configured; onDestroy reads audioManager, so it relies on
        // initView having run.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // The players and the web view are released before the base destroy, so no playback or
        // page work outlives the screen.
        Jzvd.releaseAllVideos();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the paused state that the focus listener checks, then pauses the current video.
        paused = true;
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * No IDs are listed here; the close button is wired to this method by
     * FileShowActivity_ViewBinding.
     */
    @OnClick
    public void onViewClicked() {
        finish();
    }
}
