// Stand-in for MPAndroidChart v2.0.x LineDataSet (JitPack only, not served): a line through the entries with a circle at each one.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleSize = 8f;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    // Diameter of the circles in dp.
    public void setCircleSize(float size) {
        circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }

    // Width of the line in dp.
    public void setLineWidth(float width) {
        // The 0.2 to 10 clamp matches the library, but the width is kept in dp here, where the
        // library converts it to pixels.
        lineWidth = Math.max(0.2f, Math.min(width, 10f));
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
