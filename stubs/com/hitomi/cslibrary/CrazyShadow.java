// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary;

import android.content.Context;
import android.view.View;

import com.hitomi.cslibrary.helper.ShadowHelper;
import com.hitomi.cslibrary.shadow.ShadowConfig;

/**
 * Draws a shadow around a view. The app uses only the "drawer" way (shadow views laid around the
 * target, done by the in-tree {@link ShadowHelper}), so every impl name is drawn that way.
 */
public class CrazyShadow {
    private final Context context;
    private final ShadowConfig config;

    private CrazyShadow(Builder builder) {
        context = builder.context;
        config = new ShadowConfig(builder.baseShadowColor, builder.shadowRadius, builder.corner,
                builder.background, builder.direction);
    }

    private void make(View view) {
        new ShadowHelper(context, config).attach(view);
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

        /** Draws the shadow around {@code view} once it is laid out. */
        public CrazyShadow action(View view) {
            CrazyShadow shadow = new CrazyShadow(this);
            shadow.make(view);
            return shadow;
        }
    }
}
