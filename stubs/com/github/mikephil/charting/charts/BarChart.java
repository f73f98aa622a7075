// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * A vertical bar chart: bars centred on their x over the left axis' range, x labels below (or
 * above), left axis labels, optional grid lines, and the values above the bars while the chart
 * holds fewer entries than the max visible value count.
 */
public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is only ranged in notifyDataSetChanged and never drawn, so no right-hand
     * labels or grid lines appear here, while the library draws the right axis, which is on by
     * default.
     */
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private float mXMin;
    private float mXMax;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Values are written only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        mXMin = mData.getXMin() - half;
        mXMax = mData.getXMax() + half;
        mXAxis.calculate(mXMin, mXMax, 0f);
        mXMin = mXAxis.mAxisMinimum;
        mXMax = mXAxis.mAxisMaximum;
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax(), 0.1f);
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax(), 0.1f);

        float pad = Utils.convertDpToPixel(5f);
        float left = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mAxisLeft.getTextSize());
            for (float v : mAxisLeft.mEntries) {
                left = Math.max(left, mTextPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft)) + 2 * pad);
            }
        }
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mTextPaint.getFontSpacing() + pad : pad;
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        mTextPaint.setTextSize(Utils.convertDpToPixel(10f));
        float top = legendHeight() + pad + (xBottom ? 0 : xLabels);
        mContentRect.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - (xBottom ? xLabels : pad));
    }

    private float px(float x) {
        return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width();
    }

    private float py(float y) {
        return mContentRect.bottom - (y - mAxisLeft.mAxisMinimum) / mAxisLeft.mAxisRange * mContentRect.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0 || mXMax <= mXMin || mAxisLeft.mAxisRange <= 0) {
            return;
        }
        mGridPaint.setColor(Color.rgb(160, 160, 160));
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(0.75f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : mXAxis.mEntries) {
                canvas.drawLine(px(v), mContentRect.top, px(v), mContentRect.bottom, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float v : mAxisLeft.mEntries) {
                canvas.drawLine(mContentRect.left, py(v), mContentRect.right, py(v), mGridPaint);
            }
        }
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mAxisLeft.mAxisMinimum, Math.min(0f, mAxisLeft.mAxisMaximum));
        // Compares the entry count with the limit alone, as this stub has no zoom; the library
        // multiplies the limit by the current x scale, so zooming in there lets more values show.
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        float gap = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mBarPaint.setColor(set.getColor(i));
                float top = py(Math.max(base, e.getY()));
                float bottom = py(Math.min(base, e.getY()));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, mBarPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(set.getValueTextSize());
                    mTextPaint.setColor(set.getValueTextColor());
                    float y = mDrawValueAboveBar ? top - gap : top + gap + mTextPaint.getTextSize();
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()), y, mTextPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
            float y = bottom ? mContentRect.bottom + mTextPaint.getFontSpacing() : mContentRect.top - gap;
            for (float v : mXAxis.mEntries) {
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), px(v), y, mTextPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(mAxisLeft.getTextSize());
            mTextPaint.setColor(mAxisLeft.getTextColor());
            for (float v : mAxisLeft.mEntries) {
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft),
                        mContentRect.left - gap, py(v) + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        mGridPaint.setColor(Color.GRAY);
        canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mGridPaint);
    }
}
