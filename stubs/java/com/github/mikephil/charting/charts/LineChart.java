// Stand-in for MPAndroidChart v2.0.x LineChart (JitPack only, not served): the x labels spread over the width, each data set a line with a circle at every value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPosition(int xIndex) {
        int count = data.getXValCount();
        if (count <= 1) return content.centerX();
        return content.left + content.width() * xIndex / (count - 1);
    }

    @Override
    protected int xIndexAt(float x) {
        int count = data.getXValCount();
        if (count == 0 || x < content.left - dp(10f) || x > content.right + dp(10f)) return -1;
        if (count == 1) return 0;
        int index = Math.round((x - content.left) / content.width() * (count - 1));
        return Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            int visible = visibleEntryCount(set);
            if (visible == 0) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            for (int i = 0; i < visible; i++) {
                Entry e = entries.get(i);
                float x = xPosition(e.getXIndex());
                float y = yPixel(e.getVal(), set.getAxisDependency());
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, linePaint);
            circlePaint.setColor(set.getCircleColor());
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTypeface(set.getValueTypeface());
            float radius = dp(set.getCircleSize()) / 2f;
            for (int i = 0; i < visible; i++) {
                Entry e = entries.get(i);
                float x = xPosition(e.getXIndex());
                float y = yPixel(e.getVal(), set.getAxisDependency());
                // Every value gets a filled circle here, with no check of any circle setting; the
                // library draws circles only when the data set enables them, and by default with a
                // hole in the middle.
                canvas.drawCircle(x, y, radius, circlePaint);
                if (set.isDrawValuesEnabled() && drawValuesAllowed()) {
                    canvas.drawText(valueText(e.getVal()), x, y - radius - dp(3f), textPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int xIndex = xIndexAt(x);
        if (xIndex < 0) return null;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) continue;
            float distance = Math.abs(yPixel(e.getVal(), set.getAxisDependency()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = s;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    protected float[] highlightPosition(int xIndex, int dataSetIndex) {
        LineDataSet set = data.getDataSetByIndex(dataSetIndex);
        return new float[]{xPosition(xIndex), yPixel(set.getEntryForXIndex(xIndex).getVal(), set.getAxisDependency())};
    }
}
