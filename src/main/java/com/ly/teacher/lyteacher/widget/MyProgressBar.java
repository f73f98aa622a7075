/*
 * Draws two strokes on the same oval inset from the padding: a full grey circle, then a
 * round-capped green arc whose sweep is progress over max. The fields are volatile and every
 * setter repaints through postInvalidate, which is why the setters may run off the UI thread.
 */
package com.ly.teacher.lyteacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a grey ring with an arc from the top, clockwise, for progress out of max.
 * The setters may be called from timer threads.
 */
public class MyProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept at least 1 by setMax, because onDraw divides by it.
     */
    private volatile int max = 100;
    private volatile int progress;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints get the same 3 dp stroke, so the arc lies exactly on top of the ring.
        float width = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3ED470"));
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Insetting the oval by half the stroke width keeps the whole stroke inside the padded
        // area instead of clipping it at the edges.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Progress is clamped to 0..max before scaling: progress 30 of max 120 sweeps 90 degrees,
        // and progress 150 of max 100 sweeps a full circle.
        float sweep = 360f * Math.min(Math.max(progress, 0), max) / max;
        // Angle 0 is three o'clock, so starting at -90 puts the arc's start at the top.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
