/*
 * Supplies bitmaps to the customer-service SDK through Glide in two ways: loadImageSync waits on a
 * Glide future, and loadImage hands the bitmap to the SDK's listener from a CustomTarget callback.
 * Both ask Glide for the requested size, and size() maps non-positive sizes to Glide's
 * original-size marker. Every request goes through the application context kept by the
 * constructor.
 */
package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the pictures of the Qiyu customer-service chat with Glide (widget.GlideImageLoader is the
 * banner's loader).
 */
public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        // The application context keeps this loader, which the SDK holds, from keeping an Activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Blocks until loaded, so the SDK calls it off the main thread; null if the load fails.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // submit returns a future, and get() waits on it. Interruption and failed loads both
            // surface as exceptions here.
            return Glide.with(context).asBitmap().load(uri).submit(size(width), size(height)).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The size given to the target is the size Glide decodes for.
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(size(width), size(height)) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // Glide's callback only offers an error drawable, so the SDK gets no failure
                    // cause.
                    listener.onLoadFailed(null);
                }
            }

            // This target keeps no reference to the bitmap, so there is nothing to drop when Glide
            // clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * The SDK passes 0 or less for "original size".
     */
    private static int size(int value) {
        // For example, size(0) and size(-1) give SIZE_ORIGINAL, and size(200) gives 200.
        return value > 0 ? value : CustomTarget.SIZE_ORIGINAL;
    }
}
