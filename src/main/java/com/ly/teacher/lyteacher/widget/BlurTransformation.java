/*
 * Glide bitmap transformation that center-crops an image to the requested size, shrinks the crop
 * by downsampleFactor and blurs the small copy. transform crops and hands the result to blur. blur
 * draws the crop scaled down onto a pooled ARGB_8888 bitmap and blurs it with RenderScript. It
 * falls back to the pure Java FastBlur when RenderScript throws or the platform is below API 18.
 * The returned bitmap keeps the reduced size.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private Context context;
    private int blurRadius;
    private int downsampleFactor;

    public BlurTransformation(Context context, int blurRadius, int downsampleFactor){
        this.context = context;
        this.blurRadius = blurRadius;
        this.downsampleFactor = downsampleFactor;
    }

    private Bitmap blur(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // 先按采样倍数缩小，再做模糊
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division: a 1080×720 crop with factor 4 gives a 270×180 buffer; a factor of 0
        // throws ArithmeticException here.
        int scaledWidth = width / downsampleFactor;
        int scaledHeight = height / downsampleFactor;

        Bitmap bitmap2 = pool.get(scaledWidth, scaledHeight,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap2);
        // Scaling the canvas by 1/factor makes the full-size source, drawn at the origin, fill the
        // smaller buffer exactly; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) downsampleFactor, 1 / (float) downsampleFactor);
        Paint paint = new Paint();

        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // RenderScript 模糊失败时改用纯 Java 模糊
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                RSBlur.blur(context, bitmap2, blurRadius);
            } catch (RSRuntimeException e) {
                bitmap2 = FastBlur.blur(bitmap2, blurRadius, true);
            }
        } else {
            bitmap2 = FastBlur.blur(bitmap2, blurRadius, true);
        }

        return bitmap2;
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the blur and downsampling work on exactly outWidth×outHeight
        // pixels.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        bitmap = blur(pool, bitmap);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
