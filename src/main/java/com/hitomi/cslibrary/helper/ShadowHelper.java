/*
 * Wraps a target view in a new RelativeLayout and surrounds it with edge and corner shadow views,
 * chosen by the config's side code. attach only records the target, may set its background color
 * and registers a global layout listener. On the first layout pass the listener swaps the target
 * for the container at the same index in its parent, then shrinks and anchors the target through
 * createContentParams, adds edges and then corners, and unregisters itself. The wait is needed
 * because every size is read from getWidth and getHeight, which hold laid-out values only after
 * layout; all add methods also need container to exist.
 */
package com.hitomi.cslibrary.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.hitomi.cslibrary.base.view.CornerShadowView;
import com.hitomi.cslibrary.base.view.EdgeShadowView;
import com.hitomi.cslibrary.shadow.ShadowAttacher;
import com.hitomi.cslibrary.shadow.ShadowConfig;

public class ShadowHelper implements ShadowAttacher {

    private Context            context;
    private ShadowConfig       config;
    /**
     * Created in wrapInContainer and null before the first layout pass, so every addView call in
     * the add methods depends on that method having run first.
     */
    private RelativeLayout     container;
    private View               targetView;
    private ShadowLayoutListener layoutListener;
    /**
     * Set by attach and cleared after the first wrap, so a layout callback that arrives before the
     * listener is removed does not wrap the target a second time.
     */
    private boolean pendingLayout;

    public ShadowHelper(Context context, ShadowConfig config) {
        this.context = context;
        this.config = config;
        // One listener instance is kept so that the same object can be unregistered in
        // onGlobalLayout.
        this.layoutListener = new ShadowLayoutListener();
    }

    private void addCornerShadows() {
        // A single builder is reused for all corners; each add method sets its own direction
        // before build, so the builder keeps the last direction set.
        CornerShadowView.Builder params = new CornerShadowView.Builder();
        params.setContext(context);
        params.setShadowColor(config.getShadowColor());
        params.setShadowSize(config.getShadowSize());
        params.setCornerRadius(config.getCornerRadius());

        // A corner is added only when both of its adjacent sides are enabled, e.g. top-left needs
        // hasLeft and hasTop.
        if (config.hasLeft() && config.hasTop()) addTopLeftCorner(params);
        if (config.hasRight() && config.hasTop()) addTopRightCorner(params);
        if (config.hasRight() && config.hasBottom()) addBottomRightCorner(params);
        if (config.hasLeft() && config.hasBottom()) addBottomLeftCorner(params);
    }

    private void addEdgeShadows() {
        EdgeShadowView.Builder params = new EdgeShadowView.Builder();
        params.setContext(context);
        params.setShadowColor(config.getShadowColor());
        params.setCornerRadius(config.getCornerRadius());
        params.setShadowSize(config.getShadowSize());

        if (config.hasLeft()) addLeftEdge(params);
        if (config.hasTop()) addTopEdge(params);
        if (config.hasRight()) addRightEdge(params);
        if (config.hasBottom()) addBottomEdge(params);
    }

    /**
     * Edges are added before corners, so the corner views are later children and are drawn over
     * the ends of the edges.
     */
    private void addShadows() {
        addEdgeShadows();
        addCornerShadows();
    }

    private void addBottomEdge(EdgeShadowView.Builder params) {
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        edgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Length depends on the side code; with width 300, shadow size 10 and corner radius 5:
        // side 8 gives 300, codes 4096 or 2048 give 300 - 2 * 15 = 270 centred, and any other code
        // gives 285, right-aligned for 128 or 256 and left-aligned otherwise.
        float width;
        if (config.getShadowSide() == 8) {
            width = targetView.getWidth();
        } else if (config.getShadowSide() == 4096 || config.getShadowSide() == 2048) {
            width = targetView.getWidth() - 2 * (config.getShadowSize() + config.getCornerRadius());
            edgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            width = targetView.getWidth() - config.getShadowSize() - config.getCornerRadius();
            if (config.getShadowSide() == 128 || config.getShadowSide() == 256) {
                edgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        // A view narrower than the corner insets gives a zero or negative length; no bottom edge
        // is added then.
        if (width <= 0) return;

        params.setLength(width);
        // The direction uses the same code as the bottom side.
        params.setDirection(8);
        container.addView(params.build(), edgeParams);
    }

    private void addLeftEdge(EdgeShadowView.Builder params) {
        // There is no left-align rule because RelativeLayout places a child at the left and top by
        // default.
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        // With height 200, shadow size 10 and radius 5: side 1 gives 200, codes 4096 or 256 give
        // 170 centred vertically, and other codes give 185, bottom-aligned for 16 or 512 and
        // top-aligned otherwise.
        float height;
        if (config.getShadowSide() == 1) {
            height = targetView.getHeight();
        } else if (config.getShadowSide() == 4096 || config.getShadowSide() == 256) {
            height = targetView.getHeight() - 2 * (config.getShadowSize() + config.getCornerRadius());
            edgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            height = targetView.getHeight() - config.getShadowSize() - config.getCornerRadius();
            if (config.getShadowSide() == 16 || config.getShadowSide() == 512) {
                edgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        if (height <= 0) return;

        params.setLength(height);
        params.setDirection(1);
        container.addView(params.build(), edgeParams);
    }

    private void addBottomLeftCorner(CornerShadowView.Builder params) {
        params.setDirection(128);
        CornerShadowView corner = params.build();

        // WRAP_CONTENT lets the corner view size itself; the two parent-align rules pin it into
        // the bottom-left corner of the container.
        RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        container.addView(corner, cornerParams);
    }

    private void addTopLeftCorner(CornerShadowView.Builder params) {
        params.setDirection(16);
        CornerShadowView corner = params.build();

        RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        container.addView(corner, cornerParams);
    }

    private void addRightEdge(EdgeShadowView.Builder params) {
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        edgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Mirrors addLeftEdge. Code 4 alone takes the full height, codes 4096 or 1024 lose both
        // insets and are centred, and other codes lose one inset, bottom-aligned for 32 or 512.
        float height;
        if (config.getShadowSide() == 4) {
            height = targetView.getHeight();
        } else if (config.getShadowSide() == 4096 || config.getShadowSide() == 1024) {
            height = targetView.getHeight() - 2 * (config.getShadowSize() + config.getCornerRadius());
            edgeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            height = targetView.getHeight() - config.getShadowSize() - config.getCornerRadius();
            if (config.getShadowSide() == 32 || config.getShadowSide() == 512) {
                edgeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        // Non-positive lengths are skipped, as in the other edges.
        if (height <= 0) return;

        params.setLength(height);
        params.setDirection(4);
        container.addView(params.build(), edgeParams);
    }

    private void addBottomRightCorner(CornerShadowView.Builder params) {
        params.setDirection(64);
        CornerShadowView corner = params.build();

        RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        container.addView(corner, cornerParams);
    }

    private void addTopRightCorner(CornerShadowView.Builder params) {
        params.setDirection(32);
        CornerShadowView corner = params.build();

        RelativeLayout.LayoutParams cornerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cornerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        container.addView(corner, cornerParams);
    }

    private void addTopEdge(EdgeShadowView.Builder params) {
        // No top rule is added because the default position of a child is already the top of the
        // container.
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Mirrors addBottomEdge. Code 2 alone takes the full width, codes 4096 or 512 lose both
        // insets and are centred, and other codes lose one inset, right-aligned for 16 or 256.
        float width;
        if (config.getShadowSide() == 2) {
            width = targetView.getWidth();
        } else if (config.getShadowSide() == 4096 || config.getShadowSide() == 512) {
            width = targetView.getWidth() - 2 * (config.getShadowSize() + config.getCornerRadius());
            edgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            width = targetView.getWidth() - config.getShadowSize() - config.getCornerRadius();
            if (config.getShadowSide() == 16 || config.getShadowSide() == 256) {
                edgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        if (width <= 0) return;

        params.setLength(width);
        params.setDirection(2);
        container.addView(params.build(), edgeParams);
    }

    // Side codes: 1 left, 2 top, 4 right, 8 bottom; 16, 32, 64 and 128 are the
    // top-left, top-right, bottom-right and bottom-left corners.
    @NonNull
    private RelativeLayout.LayoutParams createContentParams() {
        // The target is shrunk by the shadow size only, not by the corner radius, on each shadowed
        // side, and is anchored away from the shadow. With a 300x200 view and shadow size 10, the
        // default case gives 280x180 centred, and side 1 gives 290x200 aligned right, which leaves
        // a 10-pixel strip on the left.
        RelativeLayout.LayoutParams contentParams;
        int width, height;
        int side = config.getShadowSide();
        switch (side) {
            case 1:
            case 4:
                // The float results are cast to int, so fractional shadow sizes are truncated.
                width = (int) (targetView.getWidth() - config.getShadowSize());
                height = targetView.getHeight();
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 1) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                break;
            case 2:
            case 8:
                width = targetView.getWidth();
                height = (int) (targetView.getHeight() - config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 2) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                break;
            case 16:
            case 32:
                width = (int) (targetView.getWidth() - config.getShadowSize());
                height = (int) (targetView.getHeight() - config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 16) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            // Both codes keep the default top position; only 128 moves the view to the right, so
            // for 64 the right and bottom strips stay free.
            case 128:
            case 64:
                width = (int) (targetView.getWidth() - config.getShadowSize());
                height = (int) (targetView.getHeight() - config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 128) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                break;
            case 256:
            case 1024:
                width = (int) (targetView.getWidth() - config.getShadowSize());
                height = (int) (targetView.getHeight() - 2 * config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 256) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case 512:
            case 2048:
                width = (int) (targetView.getWidth() - 2 * config.getShadowSize());
                height = (int) (targetView.getHeight() - config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                if (side == 512) {
                    contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            // Any code not listed, including 4096, shrinks the view on all four sides and centres
            // it.
            default:
                width = (int) (targetView.getWidth() - 2 * config.getShadowSize());
                height = (int) (targetView.getHeight() - 2 * config.getShadowSize());
                contentParams = new RelativeLayout.LayoutParams(width, height);
                contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
        }
        return contentParams;
    }

    private void wrapInContainer() {
        // Requires the target to already sit in a ViewGroup parent, which is true after a layout
        // pass has reached it.
        ViewGroup viewGroup = (ViewGroup) targetView.getParent();
        int index = viewGroup.indexOfChild(targetView);

        // The target must leave its parent before it can be added to the container, because a view
        // can have only one parent.
        viewGroup.removeView(targetView);

        container = new RelativeLayout(context);
        // The target's own layout params object is passed to the container and fixed to the
        // current pixel size, so the container takes over the target's slot and size. The target
        // then gets contentParams when it is added to the container.
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        params.width = targetView.getWidth();
        params.height = targetView.getHeight();
        container.setLayoutParams(params);
        // Reinserting at the saved index keeps the sibling order in the parent.
        viewGroup.addView(container, index);

        RelativeLayout.LayoutParams contentParams = createContentParams();
        container.addView(targetView, contentParams);
    }

    @Override
    public void attach(View targetView) {
        this.targetView = targetView;
        this.pendingLayout = true;
        // A background color of 0 leaves the target's background unchanged.
        if (config.getBackgroundColor() != 0) {
            targetView.getBackground();
            targetView.setBackgroundColor(config.getBackgroundColor());
        }
        // No wrapping happens here; it waits for the next global layout, when the sizes are known.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private class ShadowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (pendingLayout == false) return;
            wrapInContainer();
            addShadows();
            pendingLayout = false;
            // Unregistering stops later layout passes, including the one caused by the wrap
            // itself, from running this again.
            targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

    }

}
