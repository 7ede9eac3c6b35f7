// Stand-in for MPAndroidChart v2.0.x BarDataSet (JitPack only, not served): bars of one series and the share of each slot left empty between bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = Math.max(0f, Math.min(percent, 100f));
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }
}
