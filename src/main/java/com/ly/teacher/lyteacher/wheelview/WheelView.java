/*
 * Draws seven rows of a string list around a centre band and moves them by one pixel offset,
 * totalScrollY, counted from the row at initPosition. Finger drags change the offset directly;
 * scrollBy starts InertiaTimerTask on a shared timer thread. The handler turns MSG_INVALIDATE and
 * MSG_SETTLE into a redraw and a settle on the main thread. settle rounds the offset to whole
 * rows, clamps it to the list, redraws and posts MSG_SELECTED for the listener. The selected index
 * is always derived from initPosition plus the rounded offset; it is never stored.
 */
package com.ly.teacher.lyteacher.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items, one selected in the middle between two lines. Drag or fling to turn it;
 * when it stops it snaps to the nearest item and tells the listener.
 */
public class WheelView extends View {
    /**
     * This sets both the measured height and the rows drawn: 7 / 2 = 3 rows above the centre and 3
     * below.
     */
    private static final int VISIBLE_ITEMS = 7;
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    /**
     * This is private and only settle sends it.
     */
    private static final int MSG_SELECTED = 3000;

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    /**
     * Fields below are shared with InertiaTimerTask, which runs the fling on a timer thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            } else if (msg.what == MSG_SELECTED && listener != null && !items.isEmpty()) {
                int index = getSelectedPosition();
                listener.onItemSelected(index, items.get(index));
            }
        }
    };
    /**
     * Volatile, so a value written on the timer thread is seen on the main thread, and the
     * reverse.
     */
    volatile int totalScrollY;
    boolean isLoop;
    /**
     * The row height is 2.2 times the text size. For example, 16sp at scaledDensity 3 gives 48px
     * text and 105.6px rows.
     */
    float itemHeightOuter;
    int initPosition;
    List<String> items = new ArrayList<>();

    /**
     * One daemon timer thread for the flings of all wheels.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Holds this wheel's running fling; scrollBy and touch-down cancel it, so each wheel runs at
     * most one.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnItemSelectedListener listener;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        itemHeightOuter = textSize * 2.2f;
        gestureDetector = new GestureDetector(context, new WheelViewGestureListener(this));
    }

    /**
     * Shows the items with the one at initPosition selected, without calling the listener.
     */
    public void setItems(List<String> items, int initPosition) {
        this.items = items == null ? new ArrayList<>() : items;
        // Clamps the position into the list. With 5 items, 9 becomes 4; with an empty list, min(9,
        // -1) = -1 and max(0, -1) = 0.
        this.initPosition = Math.max(0, Math.min(initPosition, this.items.size() - 1));
        // Resetting the offset makes the selection equal initPosition again.
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return 0;
        }
        // For example, with rows of 105.6, totalScrollY 160 gives 1.52, which rounds to 2;
        // initPosition 4 gives 6, which is then clamped to size - 1.
        int index = initPosition + Math.round(totalScrollY / itemHeightOuter);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(getSelectedPosition());
    }

    /**
     * Starts the fling that InertiaTimerTask runs until it slows down, then settles.
     */
    void scrollBy(float velocityY) {
        cancelFuture();
        // Runs every 10 ms, starting at once, on the shared thread.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 10,
                TimeUnit.MILLISECONDS);
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts the task if it is running at that moment.
            future.cancel(true);
            future = null;
        }
    }

    private void settle() {
        // Snaps to the nearest row: 160 becomes 2 × 105.6 = 211.2, truncated to 211.
        totalScrollY = (int) (Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter);
        int min = (int) (-initPosition * itemHeightOuter);
        int max = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
        // Math.max(min, max) keeps the range valid when max < min. For an empty list at
        // initPosition 0, min is 0 and max is -105, so the offset becomes 0.
        totalScrollY = Math.max(min, Math.min(totalScrollY, Math.max(min, max)));
        invalidate();
        // Posted rather than called, so the listener runs on a later pass of the main loop, after
        // this settle.
        handler.sendEmptyMessage(MSG_SELECTED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 7 × 105.6 gives a wanted height of 739.
        int height = (int) (itemHeightOuter * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports an event as handled, the drag code below never sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching the wheel stops a running fling.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used. A finger moving up lowers rawY, which raises the offset
                // and brings later items to the centre.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                invalidate();
                break;
            default:
                // Every action besides down and move settles, so the listener is told at the end
                // of each gesture even if the selection did not change.
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = itemHeightOuter / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // For a negative offset, % stays negative and the division below truncates toward zero, so
        // the two agree. For example, -50 gives offset -50, the division gives 0, and first =
        // initPosition - 3; all rows shift down by 50.
        float offset = totalScrollY % itemHeightOuter;
        // first is the list index drawn in the top slot of the seven.
        int first = initPosition + (int) (totalScrollY / itemHeightOuter) - VISIBLE_ITEMS / 2;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // This offset centres the text vertically on each row's y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            int index = first + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + (i - VISIBLE_ITEMS / 2) * itemHeightOuter - offset;
            // Only the row within half a row of the centre uses the dark paint.
            Paint paint = Math.abs(y - centerY) < half ? centerPaint : outerPaint;
            canvas.drawText(items.get(index), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the fling so the timer no longer drives a wheel that has left the window.
        cancelFuture();
    }
}
