/*
 * Computes where a RadarChart places each x-axis label, returning one RadarPointBean per entry of
 * the data set with the most entries. getRadarLabels repeats the chart's own label layout: each
 * label sits on a circle whose radius is the y range times the chart factor plus half the rotated
 * label width, at its slice angle plus the chart rotation. createLabelPoint then shifts that point
 * by the text bounds, the font ascent and an anchor. The label Paint comes from the chart's
 * private x-axis renderer, read by reflection.
 */
package com.ly.teacher.lyteacher.utils;

import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ly.teacher.lyteacher.bean.RadarPointBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RadarLabelHelper {

    /**
     * 获取雷达图 label 的坐标
     */
    public static List<RadarPointBean> getRadarLabels(RadarChart mChart) {
        List<RadarPointBean> list = new ArrayList<>();
        XAxis xAxis = mChart.getXAxis();
        float labelRotationAngle = xAxis.getLabelRotationAngle();
        // Anchor fractions: each label moves left by half its width and up by a quarter of its
        // line height.
        MPPointF labelPointF = MPPointF.getInstance(0.5f, 0.25f);
        AxisRenderer pRenderer = getXAxisRenderer(mChart);
        float sliceangle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        // One point is reused; Utils.getPosition overwrites it for each label.
        MPPointF pOut = MPPointF.getInstance(0, 0);
        // The chart must already hold data, since the count comes from
        // getData().getMaxEntryCountSet().
        for (int i = 0; i < mChart.getData().getMaxEntryCountSet().getEntryCount(); i++) {
            String label = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
            // Example: with a slice angle of 72 and a chart rotation of 270, label 1 lands at (72
            // + 270) % 360 = 342 degrees.
            float angle = (sliceangle * i + mChart.getRotationAngle()) % 360f;
            Utils.getPosition(center, mChart.getYRange() * factor + xAxis.mLabelRotatedWidth / 2f, angle, pOut);
            // The y passed in is raised by half the rotated label height.
            list.add(createLabelPoint(label,
                    pOut.x,
                    pOut.y - xAxis.mLabelRotatedHeight / 2f,
                    pRenderer.getPaintAxisLabels(),
                    labelPointF, labelRotationAngle));
        }

        return list;
    }

    /**
     * Both are replaced with new objects on every createLabelPoint call; each returned bean keeps
     * the Rect made during its own call.
     */
    private static Rect textBounds;
    private static Paint.FontMetrics fontMetrics;

    /**
     * 计算标签文字的绘制坐标
     */
    private static RadarPointBean createLabelPoint(String text,
                                                   float xposition,
                                                   float yposition,
                                                   Paint paint,
                                                   MPPointF offset,
                                                   float labelRotationAngle) {
        textBounds = new Rect();
        fontMetrics = new Paint.FontMetrics();
        // 行高（推荐行间距）
        float lineHeight = paint.getFontMetrics(fontMetrics);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Starting from minus the bounds' left and minus the ascent turns a top-left point into
        // the origin drawText expects, with y on the baseline.
        float textOffsetX = 0f - textBounds.left;
        float textOffsetY = 0f - fontMetrics.ascent + 0f;

        // With a rotation angle, the result is only the centering offset; xposition and yposition
        // are not added.
        if (labelRotationAngle != 0) {
            textOffsetX -= textBounds.width() * 0.5f;
            textOffsetY -= lineHeight * 0.5f;
        } else {
            if (offset.x != 0f || offset.y != 0f) {
                // Example: width 40, line height 20 and anchor (0.5, 0.25) subtract 20 from x and
                // 5 from y.
                textOffsetX -= textBounds.width() * offset.x;
                textOffsetY -= lineHeight * offset.y;
            }

            textOffsetX += xposition;
            textOffsetY += yposition;
        }
        return new RadarPointBean(textOffsetX, textOffsetY, textBounds);
    }

    /**
     * getDeclaredField searches only the exact runtime class, so a RadarChart subclass finds no
     * such field; either reflection error is printed and null is returned.
     */
    public static XAxisRendererRadarChart getXAxisRenderer(RadarChart mChart) {
        try {
            Field mXAxisRendererField = mChart.getClass().getDeclaredField("mXAxisRenderer");
            mXAxisRendererField.setAccessible(true);
            return (XAxisRendererRadarChart) mXAxisRendererField.get(mChart);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
