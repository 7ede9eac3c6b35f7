// Stand-in for MPAndroidChart v2.0.x BarLineChartBase (JitPack only, not served): lays out and draws the x axis, the two y axes, limit lines, legend, description and marker around the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF content = new RectF();
    protected boolean drawGridBackground = true;
    protected boolean dragEnabled = true;
    protected boolean scaleEnabled = true;
    protected boolean pinchZoom;
    protected boolean doubleTapToZoom = true;
    // Ranges of the left and right axis: [min, max].
    protected final float[] leftRange = new float[2];
    protected final float[] rightRange = new float[2];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    @Override
    protected boolean onDrag(MotionEvent e, float dX, float dY) {
        if (!dragEnabled) return false;
        notifyTranslate(e, dX, dY);
        return true;
    }

    @Override
    protected boolean onPinch(MotionEvent e, float factor) {
        if (!scaleEnabled) return false;
        // Without pinch zoom only x is scaled here, while MPAndroidChart scales x or y depending
        // on the direction of the pinch.
        notifyScale(e, factor, pinchZoom ? factor : 1f);
        return true;
    }

    // x position in pixels of the centre of x index i.
    protected abstract float xPosition(int xIndex);

    // x index nearest to the pixel x, or -1 outside the data.
    protected abstract int xIndexAt(float x);

    protected abstract void drawData(Canvas canvas);

    // Pixel point of the selected value, where the marker goes.
    protected abstract float[] highlightPosition(int xIndex, int dataSetIndex);

    protected float[] rangeOf(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
    }

    protected float yPixel(float value, YAxis.AxisDependency dependency) {
        float[] range = rangeOf(dependency);
        float animated = range[0] + (value - range[0]) * phaseY;
        return content.bottom - (animated - range[0]) / (range[1] - range[0]) * content.height();
    }

    // Number of entries of a set shown while the x animation runs.
    protected int visibleEntryCount(DataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * phaseX);
    }

    protected boolean drawValuesAllowed() {
        return data.getYValCount() < maxVisibleValueCount;
    }

    private void computeRange(YAxis axis, float[] out) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
            any = true;
        }
        if (!any) {
            // An axis no data set uses follows the other axis.
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
                any = true;
            }
        }
        if (!any) {
            min = 0f;
            max = 1f;
        }
        if (axis.isStartAtZeroEnabled()) {
            if (min < 0f && max < 0f) max = 0f;
            else min = Math.min(0f, min);
        }
        if (max - min == 0f) {
            max += 1f;
            if (!axis.isStartAtZeroEnabled()) min -= 1f;
        }
        float range = max - min;
        max += range / 100f * axis.getSpaceTop();
        if (!axis.isStartAtZeroEnabled() || min < 0f) min -= range / 100f * axis.getSpaceBottom();
        out[0] = min;
        out[1] = max;
    }

    // Label values of an axis: round steps between min and max, about labelCount of them.
    protected List<Float> axisLabels(YAxis axis, float[] range) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (count <= 0) return values;
        double span = range[1] - range[0];
        double rough = span / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 2.5, 5, 10}) {
            step = m * magnitude;
            if (step >= rough) break;
        }
        if (!(step > 0) || Double.isInfinite(step)) return values;
        double first = Math.ceil(range[0] / step) * step;
        for (double v = first; v <= range[1] + step * 1e-6 && values.size() <= 2 * count + 2; v += step) values.add((float) v);
        return values;
    }

    protected String axisText(YAxis axis, float value, List<Float> labels) {
        if (axis.getValueFormatter() != null) return axis.getValueFormatter().getFormattedValue(value);
        double step = labels.size() > 1 ? labels.get(1) - labels.get(0) : 1;
        int digits = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
        return Utils.formatNumber(value, digits, true);
    }

    protected String valueText(float value) {
        return Utils.formatNumber(value, value == Math.rint(value) ? 0 : 1, true);
    }

    private void textStyle(Paint p, float sizeDp, int color, android.graphics.Typeface typeface) {
        p.setTextSize(dp(sizeDp));
        p.setColor(color);
        p.setTypeface(typeface);
        p.setStyle(Paint.Style.FILL);
    }

    private float maxLabelWidth(YAxis axis, float[] range) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        textStyle(paint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        List<Float> labels = axisLabels(axis, range);
        float width = 0f;
        for (Float v : labels) width = Math.max(width, paint.measureText(axisText(axis, v, labels)));
        return width + dp(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            drawNoData(canvas);
            return;
        }
        computeRange(axisLeft, leftRange);
        computeRange(axisRight, rightRange);

        float left = getPaddingLeft() + dp(5f);
        float top = getPaddingTop() + dp(10f);
        float right = getWidth() - getPaddingRight() - dp(5f);
        float bottom = getHeight() - getPaddingBottom() - dp(5f);
        if (legend.isEnabled()) {
            bottom -= dp(Math.max(legend.getTextSize(), legend.getFormSize())) + dp(8f);
        }
        float xLabelHeight = 0f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textStyle(paint, xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
            xLabelHeight = paint.getTextSize() + dp(4f);
            // Any position other than BOTTOM is laid out as above the chart, while MPAndroidChart
            // draws BOTH_SIDED labels on both edges and the inside positions within the content
            // area.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= xLabelHeight;
            else top += xLabelHeight;
        }
        left += maxLabelWidth(axisLeft, leftRange);
        right -= maxLabelWidth(axisRight, rightRange);
        if (right <= left || bottom <= top) return;
        content.set(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, axisLeft, leftRange);
        drawLimitLines(canvas, axisRight, rightRange);

        int saved = canvas.save();
        canvas.clipRect(content.left - dp(4f), getPaddingTop(), content.right + dp(4f), content.bottom);
        drawData(canvas);
        canvas.restoreToCount(saved);

        drawAxisLabels(canvas, xLabelHeight);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getGridColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(dp(0.5f));
                int modulus = labelModulus();
                for (int i = 0; i < data.getXValCount(); i += modulus) {
                    float x = xPosition(i);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            paint.setStrokeWidth(dp(1f));
            paint.setColor(axis.getGridColor());
            float x = axis == axisLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (!axis.isDrawGridLinesEnabled()) continue;
            paint.setStrokeWidth(dp(0.5f));
            float[] range = rangeOf(axis.getAxisDependency());
            for (Float v : axisLabels(axis, range)) {
                float y = content.bottom - (v - range[0]) / (range[1] - range[0]) * content.height();
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float[] range) {
        for (LimitLine line : axis.getLimitLines()) {
            if (line.getLimit() < range[0] || line.getLimit() > range[1]) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            float y = content.bottom - (line.getLimit() - range[0]) / (range[1] - range[0]) * content.height();
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    // Every how many x labels one is written, so that they do not overlap.
    protected int labelModulus() {
        int count = data.getXValCount();
        if (count == 0) return 1;
        textStyle(paint, xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
        float widest = 0f;
        for (String label : data.getXVals()) widest = Math.max(widest, paint.measureText(label == null ? "" : label));
        float needed = widest + xAxis.getSpaceBetweenLabels() * paint.measureText("h");
        float slot = content.width() / Math.max(1, count);
        return Math.max(1, (int) Math.ceil(needed / Math.max(1f, slot)));
    }

    private void drawAxisLabels(Canvas canvas, float xLabelHeight) {
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textStyle(paint, xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + xLabelHeight - dp(2f)
                    : content.top - dp(4f);
            int modulus = labelModulus();
            List<String> labels = data.getXVals();
            for (int i = 0; i < labels.size(); i += modulus) {
                if (labels.get(i) != null) canvas.drawText(labels.get(i), xPosition(i), y, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            textStyle(paint, axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            boolean leftSide = axis == axisLeft;
            paint.setTextAlign(leftSide == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = leftSide ? content.left + (outside ? -dp(4f) : dp(4f)) : content.right + (outside ? dp(4f) : -dp(4f));
            float[] range = rangeOf(axis.getAxisDependency());
            List<Float> labels = axisLabels(axis, range);
            Rect bounds = new Rect();
            for (Float v : labels) {
                String text = axisText(axis, v, labels);
                paint.getTextBounds(text, 0, text.length(), bounds);
                float y = content.bottom - (v - range[0]) / (range[1] - range[0]) * content.height();
                canvas.drawText(text, x, y + bounds.height() / 2f, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        textStyle(paint, legend.getTextSize(), legend.getTextColor(), legend.getTypeface());
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float gap = dp(5f);
        float total = 0f;
        for (DataSet<? extends Entry> set : sets) {
            total += form + gap + paint.measureText(label(set)) + dp(legend.getXEntrySpace());
        }
        float x;
        // Any other position is drawn below the chart at the left, including those that
        // MPAndroidChart places to the right of the chart.
        if (legend.getPosition() == Legend.LegendPosition.BELOW_CHART_RIGHT) x = getWidth() - getPaddingRight() - dp(5f) - total;
        else if (legend.getPosition() == Legend.LegendPosition.BELOW_CHART_CENTER) x = (getWidth() - total) / 2f;
        else x = getPaddingLeft() + dp(5f);
        float centerY = getHeight() - getPaddingBottom() - dp(5f) - dp(Math.max(legend.getTextSize(), legend.getFormSize())) / 2f;
        for (DataSet<? extends Entry> set : sets) {
            Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            formPaint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                formPaint.setStrokeWidth(dp(3f));
                canvas.drawLine(x, centerY, x + form, centerY, formPaint);
            } else {
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, formPaint);
            }
            x += form + gap;
            canvas.drawText(label(set), x, centerY + paint.getTextSize() / 3f, paint);
            x += paint.measureText(label(set)) + dp(legend.getXEntrySpace());
        }
    }

    private static String label(DataSet<? extends Entry> set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTypeface(null);
        paint.setTextSize(dp(9f));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - getPaddingRight() - dp(10f), getHeight() - getPaddingBottom() - dp(10f), paint);
    }

    private void drawMarker(Canvas canvas) {
        if (highlight == null) return;
        DataSet<? extends Entry> set = data.getDataSetByIndex(highlight.getDataSetIndex());
        Entry entry = set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
        if (entry == null) return;
        float[] point = highlightPosition(highlight.getXIndex(), highlight.getDataSetIndex());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.rgb(255, 187, 115));
        canvas.drawLine(point[0], content.top, point[0], content.bottom, paint);
        if (markerView == null) return;
        markerView.refreshContent(entry, highlight.getDataSetIndex());
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
        float x = point[0] + markerView.getXOffset();
        float y = point[1] + markerView.getYOffset();
        // Keep the marker inside the chart.
        x = Math.max(0f, Math.min(x, getWidth() - markerView.getWidth()));
        y = Math.max(0f, Math.min(y, getHeight() - markerView.getHeight()));
        int saved = canvas.save();
        canvas.translate(x, y);
        markerView.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
