// Stand-in for MPAndroidChart v2.0.x Highlight (JitPack only, not served): which x index of which data set is selected.
package com.github.mikephil.charting.utils;

public class Highlight {
    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public boolean equalTo(Highlight other) {
        return other != null && other.xIndex == xIndex && other.dataSetIndex == dataSetIndex;
    }
}
