// Stand-in for MPAndroidChart v2.0.x Legend (JitPack only, not served): a colour form and the label of each data set, under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER
    }

    private LegendForm form = LegendForm.SQUARE;
    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float formSize = 8f;
    private float xEntrySpace = 6f;

    public Legend() {
        setTextSize(9f);
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public LegendPosition getPosition() {
        return position;
    }

    // Size of the colour form in dp.
    public void setFormSize(float size) {
        // Kept in dp here, as is the entry space; the library converts both to pixels when set.
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    // Room between two entries in dp.
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
