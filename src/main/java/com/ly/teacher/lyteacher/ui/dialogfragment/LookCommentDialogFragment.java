/*
 * Lists the comments fetched by api.getStudentComment for the homeworkId and commentUserId
 * arguments and lets the user play one comment's audio at a time. Each bean's isPlay flag drives
 * the row display, and every flag change is followed by notifyDataSetChanged. A single MediaPlayer
 * field is reused across rows: playVoice resets it for each new URL, and onDestroy releases it.
 */
package com.ly.teacher.lyteacher.ui.dialogfragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseDialogFragment;
import com.ly.teacher.lyteacher.bean.DiyCommentBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.ui.adapter.CommentAdapter;
import com.ly.teacher.lyteacher.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LookCommentDialogFragment extends BaseDialogFragment {

    @BindView(R.id.view)
    TextView mView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.view1)
    TextView mView1;
    @BindView(R.id.rv_layout)
    RecyclerView mRvLayout;
    @BindView(R.id.iv_null)
    TextView mIvNull;
    /**
     * Created lazily in playVoice, replaced when found in an invalid state, and released and
     * nulled in onDestroy or after a data-source failure.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Handed to the adapter and only cleared and refilled in place, so the adapter and click
     * positions keep indexing this same list.
     */
    private List<DiyCommentBean.DataBean> comments = new ArrayList<DiyCommentBean.DataBean>();
    private CommentAdapter adapter;

    private String downloadDir;

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_lookcomment;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new CommentAdapter(R.layout.adapter_comment, comments);
        mRvLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLayout.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                DiyCommentBean.DataBean dataBean = comments.get(position);
                switch (view.getId()) {
                    case R.id.play_comment:
                        // Tapping the playing row stops it. Tapping any other row first clears
                        // every flag, so at most one row is marked as playing, then starts that
                        // row's audio.
                        if (dataBean.isPlay) {
                            dataBean.isPlay = false;
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                            }
                        } else {
                            for (DiyCommentBean.DataBean s : comments) {
                                s.isPlay = false;
                            }
                            dataBean.isPlay = true;
                            playVoice(dataBean);
                        }
                        LookCommentDialogFragment.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // The arguments must be non-null. homeworkId falls back to 0 when absent, and
        // commentUserId may be null.
        Bundle arguments = getArguments();
        int homeworkId = arguments.getInt("homeworkId", 0);
        String commentUserId = arguments.getString("commentUserId");

        api.getStudentComment(homeworkId, commentUserId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<DiyCommentBean>(null) {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        Toast.makeText(activity, "网络异常~请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(DiyCommentBean bean) {
                        // Code 0 replaces the list with Data and shows the empty marker only when
                        // Data is empty. Any other code clears the list and shows the marker, so
                        // earlier comments do not linger.
                        if (bean.Code == 0) {
                            comments.clear();
                            comments.addAll(bean.Data);
                            if (comments.isEmpty()) {
                                mIvNull.setVisibility(View.VISIBLE);
                            } else {
                                mIvNull.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            mIvNull.setVisibility(View.VISIBLE);
                            comments.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releasing stops any audio that would outlive the dialog, and the flags are reset so no
        // row stays marked as playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        for (DiyCommentBean.DataBean s : comments) {
            s.isPlay = false;
        }
        adapter.notifyDataSetChanged();
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {

        dismiss();
    }

    String localFilePath;

    public void playVoice(DiyCommentBean.DataBean dataBean) {
        // A null or empty Url stops here with a toast, and the player is left as it was.
        if (TextUtils.isEmpty(dataBean.Url)) {
            Toast.makeText(activity, "音频文件已过期", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bean's Url is overwritten with its encoded form, passed through encodeUrl and then
        // encodeNonAscii.
        dataBean.Url = AppUtils.encodeUrl(dataBean.Url);
        dataBean.Url = AppUtils.encodeNonAscii(dataBean.Url);
        if (mediaPlayer != null) {
            boolean isPlaying = false;
            // isPlaying throws IllegalStateException when the player is in an error state. The
            // catch swaps in a fresh player and leaves isPlaying false, so stop is skipped.
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }

            if (isPlaying) {
                mediaPlayer.stop();
            }
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the player to idle so setDataSource is valid whatever it played
            // before. prepareAsync returns at once, and the prepared listener starts playback
            // later.
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(dataBean.Url);// 设置播放网络音乐的
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.prepareAsync();// 准备好

            // Returning true marks the error as handled, so the completion listener is not called
            // for it. Only MEDIA_ERROR_UNKNOWN with extra -1005 clears the row's flag and
            // refreshes the list; any other error starts a download instead.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {


                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
                    Toast.makeText(activity, "音频文件已过期", Toast.LENGTH_SHORT).show();
                    dataBean.isPlay = false;
                    adapter.notifyDataSetChanged();
                    return true;
                } else {
                    downloadDir = activity.getExternalCacheDir().getAbsolutePath() + "/voice/download/";
                }
                // Every other error then makes sure the directory exists and downloads to downloadDir +
                // UserId + ".mp3". For example, UserId 42 gives ".../voice/download/42.mp3".
                File fileDir = new File(downloadDir);

                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                String userId = "" + dataBean.UserId;

                localFilePath = downloadDir + userId + ".mp3";

                //该语句即可完成下载
                new HttpUtils().download(dataBean.Url, localFilePath, true, true, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
                return true;
            });
            // 准备完成后开始播放
            mediaPlayer.setOnPreparedListener(mp -> {
                // Playback begins only here, once asynchronous preparation has finished.
                mediaPlayer.start();
            });
            // 设置播放完成后的监听器
            mediaPlayer.setOnCompletionListener(mp -> {
                // Clears the flag when the clip ends. mRvLayout is nulled by unbind, so the
                // refresh is skipped once the views are gone.
                dataBean.isPlay = false;
                if (null != mRvLayout) {
                    adapter.notifyDataSetChanged();
                }
            });

        } catch (IOException e) {
            // setDataSource failed, so the flag is cleared. The player is stopped, ignoring the
            // IllegalStateException stop can throw in this state, then released and nulled so the
            // next play creates a new one.
            e.printStackTrace();
            dataBean.isPlay = false;
            // 停止播放
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            // 释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
