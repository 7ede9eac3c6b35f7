// Stand-in for MPAndroidChart v2.0.x Chart (JitPack only, not served): a view that holds chart data, animates it in, and reports taps and gestures to the listeners.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T data;
    protected final Legend legend = new Legend();
    protected String description = "Description";
    protected String noDataText = "No chart data available.";
    protected String noDataTextDescription;
    protected boolean touchEnabled = true;
    protected int maxVisibleValueCount = 100;
    protected MarkerView markerView;
    protected Highlight highlight;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final float density;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private MotionEvent lastEvent;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                performHighlight(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gestureListener != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return onDrag(e2, -distanceX, -distanceY);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return onPinch(lastEvent, detector.getScaleFactor());
            }
        });
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    // Removes the data; the chart shows its no-data text again.
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, Easing.EasingOption.Linear);
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        phaseX = 0f;
        animate(durationMillis, Easing.getEasingFunction(easing), true);
    }

    public void animateY(int durationMillis) {
        phaseY = 0f;
        animate(durationMillis, Easing.getEasingFunction(Easing.EasingOption.Linear), false);
    }

    private void animate(int durationMillis, TimeInterpolator interpolator, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (xPhase) phaseX = value;
                else phaseY = value;
                invalidate();
            }
        });
        animator.start();
    }

    public Highlight getHighlight() {
        return highlight;
    }

    // Selects the value at xIndex of data set dataSetIndex (or clears the selection for null) and tells the listener.
    public void highlightValue(Highlight h) {
        Entry entry = null;
        if (h != null && data != null) {
            DataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) entry = set.getEntryForXIndex(h.getXIndex());
        }
        // A call with the highlight already shown clears it here, even when made from code; the
        // library's highlightValue just sets the given highlight, and only its tap handling turns
        // a repeated value off.
        if (entry == null || (highlight != null && highlight.equalTo(h))) {
            highlight = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlight = h;
            if (selectionListener != null) selectionListener.onValueSelected(entry, h.getDataSetIndex(), h);
        }
        invalidate();
    }

    private void performHighlight(float x, float y) {
        if (data == null || !data.isHighlightEnabled()) return;
        highlightValue(getHighlightByTouchPoint(x, y));
    }

    protected boolean onDrag(MotionEvent e, float dX, float dY) {
        return false;
    }

    protected boolean onPinch(MotionEvent e, float factor) {
        return false;
    }

    protected void notifyTranslate(MotionEvent e, float dX, float dY) {
        if (gestureListener != null) gestureListener.onChartTranslate(e, dX, dY);
    }

    protected void notifyScale(MotionEvent e, float scaleX, float scaleY) {
        if (gestureListener != null) gestureListener.onChartScale(e, scaleX, scaleY);
    }

    // The value under the touch point, or null.
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        lastEvent = event;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    protected float dp(float value) {
        return value * density;
    }

    protected void drawNoData(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(247, 189, 51));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12f));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (noDataText != null) canvas.drawText(noDataText, cx, cy, paint);
        if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
            canvas.drawText(noDataTextDescription, cx, cy + paint.getTextSize() * 1.5f, paint);
        }
    }

    protected boolean hasData() {
        return data != null && data.getYValCount() > 0;
    }
}
