/*
 * Shows one image full screen and closes when it is tapped. start() puts the image location under
 * the "path" extra, and initView() reads that same key back and hands it to Glide, which loads it
 * into the zoomable PhotoView. Both methods must keep using the same extra key.
 */
package com.ly.teacher.lyteacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.base.BaseActivity;
import com.ly.teacher.lyteacher.utils.StatusBarUtils2;

import qiu.niorgai.StatusBarCompat;

public class BigPicActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    PhotoView mIvPic;

    /**
     * Launches the screen from any Context. The url goes under the "path" key that initView()
     * reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BigPicActivity.class);
        intent.putExtra("path", url);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_big_pic, null, false);
    }

    @Override
    protected void initView() {
        stateLayout.showSuccessView();
        StatusBarCompat.setStatusBarColor(BigPicActivity.this, getResources().getColor(R.color.blue_mian_color));
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        Glide.with(this).load(path).into(mIvPic);
        // This runs after the status bar color is set, so these two calls decide how the status
        // bar finally looks.
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarUtils2.setLightStatusBar(this,true);
        // A single tap on the photo closes the screen. Pinch and zoom are still handled by
        // PhotoView itself.
        mIvPic.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                BigPicActivity.this.finish();
            }

        });
    }

    /**
     * There is nothing to fetch here, because the image location comes entirely from the intent.
     */
    @Override
    protected void loadData() {

    }
}
