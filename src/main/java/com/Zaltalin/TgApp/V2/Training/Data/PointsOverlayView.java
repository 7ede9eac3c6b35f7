/*
 * Custom view that paints a filled yellow circle of radius 10 at each point passed to setPoints.
 * The circles are drawn on top of whatever the base view draws.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class PointsOverlayView extends View {
    private Paint paint;
    PointF[] points;

    public PointsOverlayView(Context context) {
        super(context);
        initPaint();
    }

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PointsOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Every constructor calls this, so the paint exists before the first draw.
     */
    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(Color.YELLOW);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Passing null leaves the overlay empty on the next draw, because draw skips a null array.
     */
    public void setPoints(PointF[] points) {
        this.points = points;
        invalidate(); // Este método forzará a que onDraw sea llamado de nuevo.
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first, so the circles land over the view's own content. Points are in
        // this view's coordinates; for example, (0,0) centers a circle on the top-left corner.
        super.draw(canvas);
        if (this.points != null) {
            for (PointF p : this.points) {
                canvas.drawCircle(p.x, p.y, 10, this.paint);
            }
        }
    }
}
