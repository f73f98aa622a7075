/*
 * ViewPager whose swipe paging is off by default. While touchEnabled is false it neither
 * intercepts nor consumes touches, so child views still receive them and pages change only from
 * code. setTouchEnable(true) restores normal swiping.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoTouchViewPager extends ViewPager {

    private boolean touchEnabled = false;

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves the gesture to child views instead of starting a page drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setTouchEnable(boolean enable) {
        this.touchEnabled = enable;
    }

}
