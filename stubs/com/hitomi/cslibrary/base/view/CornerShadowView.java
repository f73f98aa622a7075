// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

/**
 * A square of side shadowSize + cornerRadius holding a quarter ring of shadow around a rounded
 * corner: clear inside the corner radius, then fading from the shadow colour to nothing.
 * Direction: 16 left-top, 32 right-top, 64 right-bottom, 128 left-bottom.
 */
public class CornerShadowView extends View {
    private final int shadowColor;
    private final float shadowSize;
    private final float cornerRadius;
    private final int direction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CornerShadowView(Builder builder) {
        super(builder.context);
        shadowColor = builder.shadowColor;
        shadowSize = builder.shadowSize;
        cornerRadius = builder.cornerRadius;
        direction = builder.direction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) Math.ceil(shadowSize + cornerRadius);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = shadowSize + cornerRadius;
        if (side <= 0) {
            return;
        }
        // The ring's centre is the corner of this square that touches the content.
        float cx = direction == 16 || direction == 128 ? side : 0;
        float cy = direction == 16 || direction == 32 ? side : 0;
        int clear = Color.argb(0, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
        float inner = cornerRadius / side;
        RadialGradient gradient = inner > 0
                ? new RadialGradient(cx, cy, side, new int[]{clear, clear, shadowColor, clear},
                        new float[]{0f, inner, inner, 1f}, Shader.TileMode.CLAMP)
                : new RadialGradient(cx, cy, side, shadowColor, clear, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawRect(0, 0, side, side, paint);
    }

    public static class Builder {
        private Context context;
        private int shadowColor;
        private float shadowSize;
        private float cornerRadius;
        private int direction;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowSize(float shadowSize) {
            this.shadowSize = shadowSize;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public CornerShadowView build() {
            return new CornerShadowView(this);
        }
    }
}
