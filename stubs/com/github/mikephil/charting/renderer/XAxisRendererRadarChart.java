// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Writes the spoke labels of a radar chart just outside its web: label i sits half the widest
 * label beyond the outer web on spoke i, centred across and a quarter line above its point.
 */
public class XAxisRendererRadarChart extends AxisRenderer {
    private final RadarChart mChart;
    private final XAxis mXAxis;
    private final Rect mBounds = new Rect();
    private final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();

    public XAxisRendererRadarChart(RadarChart chart, XAxis xAxis) {
        super(xAxis);
        mChart = chart;
        mXAxis = xAxis;
    }

    /** Measures the labels: sets the axis' widest and tallest label size. */
    public void computeSize(int count) {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float lineHeight = mAxisLabelPaint.getFontMetrics(mFontMetrics);
        int width = 1;
        for (int i = 0; i < count; i++) {
            String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
            width = Math.max(width, (int) Math.ceil(mAxisLabelPaint.measureText(label)));
        }
        mXAxis.mLabelRotatedWidth = width;
        mXAxis.mLabelRotatedHeight = (int) Math.ceil(lineHeight);
    }

    public void renderAxisLabels(Canvas canvas, int count) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF out = MPPointF.getInstance(0, 0);
        float lineHeight = mAxisLabelPaint.getFontMetrics(mFontMetrics);
        for (int i = 0; i < count; i++) {
            String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
            float angle = (sliceAngle * i + mChart.getRotationAngle()) % 360f;
            Utils.getPosition(center, mChart.getYRange() * factor + mXAxis.mLabelRotatedWidth / 2f, angle, out);
            mAxisLabelPaint.getTextBounds(label, 0, label.length(), mBounds);
            float x = out.x - mBounds.left - mBounds.width() * 0.5f;
            float y = out.y - mXAxis.mLabelRotatedHeight / 2f - mFontMetrics.ascent - lineHeight * 0.25f;
            canvas.drawText(label, x, y, mAxisLabelPaint);
        }
    }
}
