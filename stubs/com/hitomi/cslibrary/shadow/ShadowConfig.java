// Stand-in for CrazyShadow 1.x (com.hitomi.cslibrary, JitPack/jcenter), not on Maven Central: only the members this app and the in-tree helper.ShadowHelper call.
package com.hitomi.cslibrary.shadow;

/**
 * The shadow to draw: colour, size, corner radius, the target's background colour, and the side
 * code. Side codes: 1 left, 2 top, 4 right, 8 bottom; 16 left+top, 32 right+top, 64 right+bottom,
 * 128 left+bottom; 256 all but right, 512 all but bottom, 1024 all but left, 2048 all but top;
 * 4096 all sides.
 */
public class ShadowConfig {
    private final int shadowColor;
    private final float shadowSize;
    private final float cornerRadius;
    private final int backgroundColor;
    private final int shadowSide;

    public ShadowConfig(int shadowColor, float shadowSize, float cornerRadius, int backgroundColor, int shadowSide) {
        this.shadowColor = shadowColor;
        this.shadowSize = shadowSize;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.shadowSide = shadowSide;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    public boolean hasLeft() {
        return is(1, 16, 128, 256, 512, 2048, 4096);
    }

    public boolean hasTop() {
        return is(2, 16, 32, 256, 512, 1024, 4096);
    }

    public boolean hasRight() {
        return is(4, 32, 64, 512, 1024, 2048, 4096);
    }

    public boolean hasBottom() {
        return is(8, 64, 128, 256, 1024, 2048, 4096);
    }

    private boolean is(int... sides) {
        for (int side : sides) {
            if (shadowSide == side) {
                return true;
            }
        }
        return false;
    }
}
