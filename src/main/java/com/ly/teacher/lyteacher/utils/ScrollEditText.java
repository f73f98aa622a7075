/*
 * An edit text that scrolls its own lines inside a scrolling parent. While a gesture runs it asks
 * the parent not to intercept touches. It gives them back once its own scroll reaches the top or
 * bottom, or once a drag of more than 20 px has produced no scroll. The flags reset on each
 * ACTION_DOWN, and maxScroll is measured in onMeasure and recomputed on every scroll change.
 */
package com.ly.teacher.lyteacher.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText {

    private boolean atScrollEdge = false;
    private boolean hasScrolled = false;
    /**
     * Largest vertical scroll: text layout height plus padding minus view height. For example, 600
     * + 40 − 400 = 240 px, so a scroll of 240 means the bottom.
     */
    private int maxScroll;
    /**
     * 0 means not yet recorded; otherwise it holds the raw Y of the gesture's first move.
     */
    private float startY = 0;

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
            hasScrolled = false;
            startY = 0;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int actualHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom();
        int myHeight = getHeight(); // 文本框的高度
        maxScroll = actualHeight - myHeight;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        hasScrolled = true;
        // Recompute from the current layout and laid-out height, as text may change without a re-measure.
        maxScroll = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
        // At the top (0) or the bottom (maxScroll) the parent may intercept again for the rest of
        // the gesture, since the flag resets only on the next ACTION_DOWN.
        if (vert == maxScroll || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean register = super.onTouchEvent(event);

        // Until an edge is reached, the parent is told on every event not to intercept.
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (startY == 0) {
                startY = event.getRawY();
            }
            // More than 20 raw pixels of drag without any scroll change means the text did not
            // scroll, so the parent may take the gesture.
            if (Math.abs(startY - event.getRawY()) > 20 && !hasScrolled) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return register;
    }

}
