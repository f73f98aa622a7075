// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * A radar (spider) chart: one spoke per entry, starting at 12 o'clock and going clockwise, a web
 * of rings at the y-axis label values, one polygon per data set, and the x-axis labels outside the
 * web. The web fills the view less room for the labels on every side.
 */
public class RadarChart extends Chart<RadarData> {
    /**
     * Only sets the range of the web and the ring positions; its labels are never drawn here,
     * while the library writes them along the first spoke when y labels are on.
     */
    private final YAxis mYAxis = new YAxis();
    /** Read by the app's RadarLabelHelper (by reflection) for the label paint. */
    protected XAxisRendererRadarChart mXAxisRenderer;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mRotationAngle = 270f;
    /**
     * Stored only; nothing turns the chart here, while the library lets a touch drag rotate it
     * when this is on.
     */
    private boolean mRotateEnabled = true;
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mXAxisRenderer = new XAxisRendererRadarChart(this, mXAxis);
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Angle of the first spoke, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Degrees between two spokes. */
    public float getSliceAngle() {
        RadarDataSet set = mData == null ? null : mData.getMaxEntryCountSet();
        int count = set == null ? 0 : set.getEntryCount();
        return count == 0 ? 360f : 360f / count;
    }

    /** Pixels per y unit. */
    public float getFactor() {
        float radius = Math.min(mContentRect.width(), mContentRect.height()) / 2f;
        float range = getYRange();
        return range <= 0 ? 0 : radius / range;
    }

    public float getYRange() {
        return mYAxis.mAxisRange;
    }

    private int spokeCount() {
        RadarDataSet set = mData == null ? null : mData.getMaxEntryCountSet();
        return set == null ? 0 : set.getEntryCount();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mYAxis.calculate(mData.getYMin(), mData.getYMax(), 0f);
        mXAxisRenderer.computeSize(spokeCount());
        float offset = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mXAxis.mLabelRotatedWidth : Utils.convertDpToPixel(10f);
        mContentRect.set(getPaddingLeft() + offset, getPaddingTop() + offset + legendHeight(),
                getWidth() - getPaddingRight() - offset, getHeight() - getPaddingBottom() - offset);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int count = spokeCount();
        if (count == 0) {
            return;
        }
        float sliceAngle = getSliceAngle();
        float factor = getFactor();
        MPPointF center = getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);

        // Spokes.
        mWebPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mWebPaint.setColor(mWebColor);
        for (int i = 0; i < count; i++) {
            Utils.getPosition(center, getYRange() * factor, sliceAngle * i + mRotationAngle, p);
            canvas.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        // Rings at the y label values.
        mWebPaint.setStrokeWidth(Utils.convertDpToPixel(0.75f));
        mWebPaint.setColor(mWebColorInner);
        for (float value : mYAxis.mEntries) {
            float r = (value - mYAxis.mAxisMinimum) * factor;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, r, sliceAngle * i + mRotationAngle, p);
                if (i == 0) {
                    mPath.moveTo(p.x, p.y);
                } else {
                    mPath.lineTo(p.x, p.y);
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        // Data polygons and their values.
        for (RadarDataSet set : mData.getDataSets()) {
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                Utils.getPosition(center, (e.getY() - mYAxis.mAxisMinimum) * factor, sliceAngle * i + mRotationAngle, p);
                if (i == 0) {
                    mPath.moveTo(p.x, p.y);
                } else {
                    mPath.lineTo(p.x, p.y);
                }
            }
            mPath.close();
            if (set.isDrawFilledEnabled()) {
                mDataPaint.setStyle(Paint.Style.FILL);
                mDataPaint.setColor(set.getFillColor());
                mDataPaint.setAlpha(85);
                canvas.drawPath(mPath, mDataPaint);
            }
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setStrokeWidth(Utils.convertDpToPixel(2.5f));
            mDataPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mDataPaint);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(set.getValueTextSize());
                mTextPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    Utils.getPosition(center, (e.getY() - mYAxis.mAxisMinimum) * factor, sliceAngle * i + mRotationAngle, p);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - Utils.convertDpToPixel(5f), mTextPaint);
                }
            }
        }
        mXAxisRenderer.renderAxisLabels(canvas, count);
    }
}
