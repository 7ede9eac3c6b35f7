// Stand-in for MPAndroidChart v2.0.x BarChart (JitPack only, not served): one slot per x label, the bars of each data set side by side in it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = true;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    private float slotWidth() {
        return content.width() / Math.max(1, data.getXValCount());
    }

    @Override
    protected float xPosition(int xIndex) {
        return content.left + slotWidth() * (xIndex + 0.5f);
    }

    @Override
    protected int xIndexAt(float x) {
        if (x < content.left || x > content.right) return -1;
        int index = (int) ((x - content.left) / slotWidth());
        return index < data.getXValCount() ? index : -1;
    }

    // Left and right edge of the bar of data set setIndex at xIndex.
    private float[] barBounds(int xIndex, int setIndex) {
        BarDataSet set = data.getDataSetByIndex(setIndex);
        float slot = slotWidth();
        float used = slot * (1f - set.getBarSpacePercent() / 100f);
        float barWidth = used / data.getDataSetCount();
        float start = content.left + slot * xIndex + (slot - used) / 2f + barWidth * setIndex;
        return new float[]{start, start + barWidth};
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shadow colour is fixed here, whereas MPAndroidChart takes it from each BarDataSet's
        // bar shadow colour, which defaults to this grey.
        shadowPaint.setColor(Color.rgb(215, 215, 215));
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        List<BarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            // Every bar of a set gets this one colour, whereas MPAndroidChart cycles bar by bar
            // through the set's list of colours.
            barPaint.setColor(set.getColor());
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTypeface(set.getValueTypeface());
            List<BarEntry> entries = set.getYVals();
            int visible = visibleEntryCount(set);
            for (int i = 0; i < visible; i++) {
                BarEntry entry = entries.get(i);
                if (entry.getXIndex() < 0 || entry.getXIndex() >= data.getXValCount()) continue;
                float[] bounds = barBounds(entry.getXIndex(), s);
                if (drawBarShadow) canvas.drawRect(bounds[0], content.top, bounds[1], content.bottom, shadowPaint);
                float zero = yPixel(Math.max(rangeOf(set.getAxisDependency())[0], 0f), set.getAxisDependency());
                float top = yPixel(entry.getVal(), set.getAxisDependency());
                canvas.drawRect(bounds[0], Math.min(zero, top), bounds[1], Math.max(zero, top), barPaint);
                if (set.isDrawValuesEnabled() && drawValuesAllowed()) {
                    float y = drawValueAboveBar ? top - dp(4f) : top + textPaint.getTextSize() + dp(2f);
                    canvas.drawText(valueText(entry.getVal()), (bounds[0] + bounds[1]) / 2f, y, textPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int xIndex = xIndexAt(x);
        if (xIndex < 0) return null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            float[] bounds = barBounds(xIndex, s);
            if (x >= bounds[0] && x <= bounds[1] && data.getDataSetByIndex(s).getEntryForXIndex(xIndex) != null) {
                return new Highlight(xIndex, s);
            }
        }
        return null;
    }

    @Override
    protected float[] highlightPosition(int xIndex, int dataSetIndex) {
        BarDataSet set = data.getDataSetByIndex(dataSetIndex);
        float[] bounds = barBounds(xIndex, dataSetIndex);
        return new float[]{(bounds[0] + bounds[1]) / 2f, yPixel(set.getEntryForXIndex(xIndex).getVal(), set.getAxisDependency())};
    }
}
