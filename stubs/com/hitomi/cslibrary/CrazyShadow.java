// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hitomi.cslibrary.helper.ShadowHelper;
import com.hitomi.cslibrary.shadow.ShadowConfig;

/**
 * Draws a shadow around a view. The "drawer" way, the only one the app uses, is drawn as the
 * library draws it: the view's background becomes a drawable that paints the shadow inside the
 * view's own bounds and the background colour as a rounded box inset by the shadow, so the shadow
 * takes the view's size at every layout and shows and hides with the view. Other impl names wrap
 * the view in shadow views (the in-tree {@link ShadowHelper}, the library's wrapper).
 */
public class CrazyShadow {
    private final Context context;
    private final ShadowConfig config;
    private final String impl;

    private CrazyShadow(Builder builder) {
        context = builder.context;
        config = new ShadowConfig(builder.baseShadowColor, builder.shadowRadius, builder.corner,
                builder.background, builder.direction);
        impl = builder.impl;
    }

    private void make(View view) {
        if ("drawer".equals(impl)) {
            view.setBackground(new ShadowDrawable(config));
        } else {
            new ShadowHelper(context, config).attach(view);
        }
    }

    /** The box in the background colour, with the shadow blurred out from it on the configured sides. */
    private static class ShadowDrawable extends Drawable {
        private final ShadowConfig config;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShadowDrawable(ShadowConfig config) {
            this.config = config;
            paint.setColor(config.getBackgroundColor());
            if (config.getShadowSize() > 0) {
                paint.setShadowLayer(config.getShadowSize() / 2, 0, 0, config.getShadowColor());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float s = config.getShadowSize();
            RectF box = new RectF(b.left + (config.hasLeft() ? s : 0), b.top + (config.hasTop() ? s : 0),
                    b.right - (config.hasRight() ? s : 0), b.bottom - (config.hasBottom() ? s : 0));
            canvas.save();
            // No shadow on the sides without one: the box runs to the view's edge there.
            canvas.clipRect(config.hasLeft() ? b.left : box.left, config.hasTop() ? b.top : box.top,
                    config.hasRight() ? b.right : box.right, config.hasBottom() ? b.bottom : box.bottom);
            canvas.drawRoundRect(box, config.getCornerRadius(), config.getCornerRadius(), paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public static class Builder {
        private Context context;
        private int direction = 4096;
        private int baseShadowColor;
        private float shadowRadius;
        private float corner;
        private int background;
        private String impl = "drawer";

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setBaseShadowColor(int baseShadowColor) {
            this.baseShadowColor = baseShadowColor;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setImpl(String impl) {
            this.impl = impl;
            return this;
        }

        /** Draws the shadow around {@code view} (the wrapper way waits for its first layout). */
        public CrazyShadow action(View view) {
            CrazyShadow shadow = new CrazyShadow(this);
            shadow.make(view);
            return shadow;
        }
    }
}
