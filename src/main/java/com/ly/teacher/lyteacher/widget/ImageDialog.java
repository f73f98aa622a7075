/*
 * Displays one image in a zoomable PhotoView inside a cancelable dialog. The view is found in
 * onCreate, so both setters require the dialog to have been shown first.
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

/**
 * 显示大图
 */
public class ImageDialog extends Dialog {
    private final Context context;
    private PhotoView photoView;

    private String imageUrl;

    public ImageDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public void setOnPhotoClickListener(View.OnClickListener listener) {
        photoView.setOnClickListener(listener);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Glide loads the URL asynchronously with a request tied to the constructor's context, so
        // the image appears some time after this returns.
        Glide.with(context).load(this.imageUrl).into(photoView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_image);
        photoView = findViewById(R.id.photo_view);

    }
}
