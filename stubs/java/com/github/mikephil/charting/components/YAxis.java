// Stand-in for MPAndroidChart v2.0.x YAxis (JitPack only, not served): one value axis (left or right) with its label count, formatter and headroom.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    /**
     * Never changed here; the library has setStartAtZero to turn it off.
     */
    private boolean startAtZero = true;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setLabelCount(int count) {
        // Clamped to 0–25 here; the library keeps at least 2 labels.
        labelCount = Math.max(0, Math.min(count, 25));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    // Room above the highest value, in percent of the value range.
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    // Room below the lowest value, in percent of the value range (when the axis does not start at zero).
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }
}
