// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack), not on Maven Central: only the members this app and utils/RadarLabelHelper call.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class RadarData extends ChartData<RadarDataSet> {

    public RadarData(RadarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
