/*
 * A Glide transformation that center-crops a bitmap to the requested size and then redraws it with
 * rounded corners. transform runs CenterCrop first and hands its output to toRoundedBitmap, which
 * paints it through a bitmap shader into a same-size ARGB_8888 bitmap from the pool or newly
 * created. equals, hashCode and updateDiskCacheKey depend only on the class and the radius, so
 * instances with equal radii share cache entries.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ly.teacher.lyteacher.utils.DensityUtils;

/**
 * 圆角处理
 */
public class RoundedCornersTransform extends CenterCrop {
    private static final String ID = RoundedCornersTransform.class.getName();

    /**
     * Radius in pixels used by the drawing step. The constructor sets it for this instance only.
     */
    private float cornerRadius = 10;

    public RoundedCornersTransform(Context context, int cornerRadius) {
        super();
        // Only the value returned by DensityUtils.dp2px is stored, and that converted value is
        // what the cache keys use.
        this.cornerRadius = DensityUtils.dp2px(context, cornerRadius);
    }

    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap source) {
        Bitmap result = null;

        if (source == null) {
            return null;
        }

        result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle drawn covers the source exactly, so the shader fills the rounded shape
        // with the source's pixels at the same coordinates.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding is applied to whatever super.transform returns, so the corners fit that bitmap's size.
        return toRoundedBitmap(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).cornerRadius == cornerRadius;
    }

    @Override
    public int hashCode() {
        // For example, a 20-pixel radius adds floatToIntBits(20f), which is 1101004800.
        return ID.hashCode() * 31 + Float.floatToIntBits(cornerRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putFloat(cornerRadius).array());
    }
}
