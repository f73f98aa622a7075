package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * Banner image loader; passes 8 to RoundedCornersTransform to round the image corners.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(path).placeholder(2131099782).error(2131099782).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 8))).into(imageView);
    }

}
