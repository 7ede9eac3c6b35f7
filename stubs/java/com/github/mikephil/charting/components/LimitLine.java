// Stand-in for MPAndroidChart v2.0.x LimitLine (JitPack only, not served): a line drawn across the chart at one value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine {
    private final float limit;
    private boolean dashed;
    /**
     * Fixed here; the library's LimitLine has setters for colour and width.
     */
    private final int lineColor = Color.rgb(237, 91, 91);
    private final float lineWidth = 2f;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public void disableDashedLine() {
        dashed = false;
    }

    public boolean isDashedLineEnabled() {
        return dashed;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
