// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.components;

/** A value axis (left or right of a bar chart, or the radius of a radar chart). */
public class YAxis extends AxisBase {
}
