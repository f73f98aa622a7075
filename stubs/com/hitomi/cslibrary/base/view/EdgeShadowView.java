// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A strip of shadow along one side: {@code length} long, {@code shadowSize} thick, fading from
 * the shadow colour at the content side to nothing outside. Direction: 1 left, 2 top, 4 right,
 * 8 bottom.
 */
public class EdgeShadowView extends View {
    private final int shadowColor;
    private final float shadowSize;
    private final float length;
    private final int direction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private EdgeShadowView(Builder builder) {
        super(builder.context);
        shadowColor = builder.shadowColor;
        shadowSize = builder.shadowSize;
        length = builder.length;
        direction = builder.direction;
    }

    private boolean isVertical() {
        return direction == 1 || direction == 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = (int) Math.ceil(shadowSize);
        int len = (int) length;
        setMeasuredDimension(isVertical() ? thickness : len, isVertical() ? len : thickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        int clear = Color.argb(0, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
        LinearGradient gradient;
        switch (direction) {
            case 1:
                gradient = new LinearGradient(w, 0, 0, 0, shadowColor, clear, Shader.TileMode.CLAMP);
                break;
            case 2:
                gradient = new LinearGradient(0, h, 0, 0, shadowColor, clear, Shader.TileMode.CLAMP);
                break;
            case 4:
                gradient = new LinearGradient(0, 0, w, 0, shadowColor, clear, Shader.TileMode.CLAMP);
                break;
            default:
                gradient = new LinearGradient(0, 0, 0, h, shadowColor, clear, Shader.TileMode.CLAMP);
                break;
        }
        paint.setShader(gradient);
        canvas.drawRect(0, 0, w, h, paint);
    }

    public static class Builder {
        private Context context;
        private int shadowColor;
        private float shadowSize;
        private float cornerRadius;
        private float length;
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

        public Builder setLength(float length) {
            this.length = length;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public EdgeShadowView build() {
            return new EdgeShadowView(this);
        }
    }
}
