/*
 * Shows one image from a URL in a cancelable dialog styled by CustomDialogStyle, loading it with
 * Glide into a zoomable PhotoView. The view is only looked up in onCreate, so setPic and
 * setImgClick need the dialog to have been shown first.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.ly.teacher.lyteacher.R;

public class PicDialog extends Dialog{
    private final Context context;
    private PhotoView iv_bigpic;
    private String picUrl;

    public PicDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_pic);
        iv_bigpic = findViewById(R.id.iv_bigpic);
    }

    public void setPic(String url){
         picUrl = url;
        Glide.with(context).load(picUrl).into(iv_bigpic);
    }

    /**
     * Replaces any earlier click listener on the image; iv_bigpic stays null until onCreate has
     * run.
     */
    public void setImgClick(View.OnClickListener onClickListener){
         iv_bigpic.setOnClickListener(onClickListener);
    }
}
