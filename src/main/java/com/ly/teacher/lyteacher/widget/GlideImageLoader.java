/*
 * Banner image loader that loads each path into the banner's ImageView with Glide. It shows the
 * placeholder color while loading or on error, and applies RoundedCornersTransform with the value
 * 8 as a bitmap transformation.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.widget.ImageView;

import com.ly.teacher.lyteacher.R;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(path).placeholder(R.color.color_banner_placeholder).error(R.color.color_banner_placeholder).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransform(context, 8))).into(imageView);
    }

}
