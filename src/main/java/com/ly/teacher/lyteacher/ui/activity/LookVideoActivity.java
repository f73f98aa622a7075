/*
 * Plays a lesson video for the id passed through start. initData reads the id, requests the plan
 * detail, and on a 200 response loads the poster image and hands the player a URL from the
 * application's proxy cache server rather than the raw file path. Back presses go to the player
 * first, and pausing the screen releases every player.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.ly.teacher.lyteacher.MyApplication;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseGuActivity;
import com.ly.teacher.lyteacher.bean.PlanDetailBean;
import com.ly.teacher.lyteacher.network.ActivityObserver;
import com.ly.teacher.lyteacher.network.RxSchedulers;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import qiu.niorgai.StatusBarCompat;

public class LookVideoActivity extends BaseGuActivity {

    @BindView(R.id.jc_player)
    JzvdStd mJcPlayer;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    public static void start(Context mContext, int bookId) {
        Intent mIntent = new Intent(mContext, LookVideoActivity.class);
        mIntent.putExtra("bookId", bookId);
        mContext.startActivity(mIntent);
    }

    @Override
    public void initData() {

        mStateLayout.showSuccessView();

        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this, true);


        // The int extra, defaulting to 0, is turned into a string for the request; for example, 37
        // becomes "37".
        sSharedApi.getPlanDetail(getIntent().getIntExtra("bookId", 0) + "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityObserver<PlanDetailBean>(this) {
                    @Override
                    public void onResult(PlanDetailBean bean) {

                        if (bean.getCode() == 200) {
                            Glide.with(LookVideoActivity.this).load(bean.getResult().getVideoFilePath())
                                    .into(mJcPlayer.posterImageView);

                            // The same file path used for the poster is wrapped by the cache
                            // server, and playback goes through that proxy URL.
                            String proxyUrl = MyApplication.getProxyCacheServer(LookVideoActivity.this).getProxyUrl(bean.getResult().getVideoFilePath());
                            // The flag is static, so turning off saved progress applies to every
                            // player in the process, not just this one.
                            Jzvd.SAVE_PROGRESS = false;
                            mJcPlayer.setUp(proxyUrl, "");
                        }

                    }
                });
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press, for example by leaving
        // full screen; only otherwise does the activity close.
        if (mJcPlayer != null && Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mJcPlayer != null) {
            // releaseAllVideos is static and stops every player, not only mJcPlayer.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_video;
    }


}
