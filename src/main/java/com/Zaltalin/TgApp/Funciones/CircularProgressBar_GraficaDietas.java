/*
 * Draws a grey full ring with a green arc over it that starts at the top and sweeps clockwise in
 * proportion to progress. animateProgress runs a one-second ValueAnimator between two integers,
 * stores each value in progress, redraws, and reports start, each step and end to an optional
 * listener. onDraw sizes everything from the current width and height, so the ring follows layout
 * changes.
 */
package com.Zaltalin.TgApp.Funciones;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of the diet screen: the share of the day's calories eaten, animated from one
 * percentage to another.
 */
public class CircularProgressBar_GraficaDietas extends View {

    /** Told when an animation starts, at each step and when it ends. */
    public interface CircularProgressBarListener {
        void onStart();

        void onProgress(int totalFinal);

        void onFinish();
    }

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressBar_GraficaDietas(Context context) {
        // Delegates to the attribute constructor, so both paths set up the paints the same way.
        this(context, null);
    }

    public CircularProgressBar_GraficaDietas(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(Color.LTGRAY);
        bar.setStyle(Paint.Style.STROKE);
        // Round caps make the arc's ends rounded; the grey track keeps the default butt cap.
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public int getProgress() {
        return progress;
    }

    /** Animates the ring from one percentage to another (values above 100 fill it). */
    public void animateProgress(int from, int to, final CircularProgressBarListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ValueAnimator.ofInt yields Integer values, so the cast holds. invalidate then
                // schedules onDraw with the new value.
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is a tenth of the shorter side, so a 200 by 300 px view gets a 20 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        track.setStrokeWidth(stroke);
        bar.setStrokeWidth(stroke);
        // Insetting the oval by the full stroke keeps the thick line inside the view, since a
        // stroke is centred on its path.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, 0, 360, false, track);
        // Sweep is 3.6 degrees per percent, capped at 100. Progress 25 sweeps 90 degrees from -90
        // (the top) to 0 (the right), and 150 draws the full circle.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, 100) / 100f, false, bar);
    }
}
