package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * Banner image loader; passes 8 to RoundedCornersTransform to round the image corners.
     */
    @Override
    public void g(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.Glide.u(context).r(path).R(2131099782).h(2131099782).a(com.bumptech.glide.request.RequestOptions.k0(new RoundedCornersTransform(context, 8))).v0(imageView);
    }

}
