/*
 * Draws a horizontal row of phase tabs on a canvas, one per ExercisePhase, with divider bars
 * between them. The constructor reads colours and divider width from styled attributes and builds
 * the paints. onSizeChanged stores the padded bounds, and setPosition supplies the phase list and
 * current index, then recomputes tab widths and asks for a redraw. onDraw walks the phases left to
 * right, moving an x cursor by tab and divider widths, and picks a shape and a colour for each
 * tab: the current index gets a pointed shape and every other tab a plain rectangle.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.AppStyleables;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class CustomProgressTab extends View {

    private static Paint grayPaint;
    private float top, left, right, bottom;
    private float tabWidth, tabHeight;
    private int phaseCount;
    private int position;
    private ArrayList<ExercisePhase> phases;
    private static Paint dividerPaint;
    private static Paint activePaint;
    private final int defaultDividerWidth;
    private final int headerColor;
    private final int backgroundColor;
    private int selectedColor;
    private int unselectedColor;
    private int dividerWidth;

    public CustomProgressTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0, 1 and 2 below are positions within this styleable array; each getter falls
        // back to the colour or dimension resolved just before it when the attribute is absent.
        TypedArray attributes = context.obtainStyledAttributes(attrs, AppStyleables.StyleableAttrs.CustomNumberPickerV2);
        headerColor = ContextCompat.getColor(getContext(), R.color.f_Cabecera_tg);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.white);
        defaultDividerWidth = getResources().getDimensionPixelSize(R.dimen.divider_tab_dimen);
        selectedColor = attributes.getColor(0, headerColor);
        unselectedColor = attributes.getColor(1, backgroundColor);
        dividerWidth = attributes.getDimensionPixelSize(2, defaultDividerWidth);
        attributes.recycle();
        initPaints();
    }

    /**
     * selectedColor fills phases whose isSelect() is true, unselectedColor fills only the
     * dividers, and the fixed gray resource fills phases that are not selected.
     */
    private void initPaints() {
        grayPaint = new Paint();
        dividerPaint = new Paint();
        activePaint = new Paint();

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setAntiAlias(true);
        activePaint.setColor(selectedColor);

        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(unselectedColor);

        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(ContextCompat.getColor(getContext(), R.color.bg_title_gray));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are kept inside the padding; onDraw starts its cursor at left and uses top and
        // bottom for every shape it draws.
        top = getPaddingTop();
        left = getPaddingLeft();
        right = w - getPaddingRight();
        bottom = h - getPaddingBottom();

        computeSizes();
    }

    private void computeSizes() {
        // The width left after the dividers is shared equally between the tabs. If setPosition has
        // not run, phaseCount is 0 and the float division produces a non-finite width. Widths are
        // recomputed when phases change later.
        tabWidth = (right - left - (phaseCount - 1) * dividerWidth) / phaseCount;
        tabHeight = bottom - top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 300 with no padding, three phases and dividerWidth 6 give tabWidth (300 -
        // 12) / 3 = 96, so tabs start at x 0, 102 and 204, with dividers at 96 and 198.
        float nextLeft = left;
        for (int i = 0; i < phaseCount; i++) {
            // The first tab has no divider in front of it; every later tab draws its divider first
            // and shifts the cursor by dividerWidth.
            if (i == 0) {
                // Only the tab at position gets the pointed path, but its colour still comes from
                // the phase's isSelect(), not from being the current position.
                if (i == position) {
                    if (phases.get(i).isSelect()) {
                        canvas.drawPath(createTabPath(nextLeft), activePaint);
                    } else {
                        canvas.drawPath(createTabPath(nextLeft), grayPaint);
                    }
                } else {
                    if (phases.get(i).isSelect()) {
                        // Plain tabs stop at 60% of bottom, so only the pointed tab reaches the
                        // full height.
                        canvas.drawRect(nextLeft, top, nextLeft + tabWidth, bottom * 0.6f, activePaint);
                    } else {
                        canvas.drawRect(nextLeft, top, nextLeft + tabWidth, bottom * 0.6f, grayPaint);
                    }
                }
                nextLeft += tabWidth;
            } else {
                // Divider before the tab
                canvas.drawRect(nextLeft, top, nextLeft + dividerWidth, bottom * 0.6f, dividerPaint);
                nextLeft += dividerWidth;
                if (i == position) {
                    if (phases.get(i).isSelect()) {
                        canvas.drawPath(createTabPath(nextLeft), activePaint);
                    } else {
                        canvas.drawPath(createTabPath(nextLeft), grayPaint);
                    }
                } else {
                    if (phases.get(i).isSelect()) {
                        canvas.drawRect(nextLeft, top, nextLeft + tabWidth, bottom * 0.6f, activePaint);
                    } else {
                        canvas.drawRect(nextLeft, top, nextLeft + tabWidth, bottom * 0.6f, grayPaint);
                    }
                }
                nextLeft += tabWidth;
            }
        }
    }

    private Path createTabPath(float nextLeft) {

        // Traces a rectangle down to 60% of bottom, then a V whose tip sits at the tab's
        // horizontal centre on bottom, so the current tab points downward.
        Path path = new Path();
        path.moveTo(nextLeft, top);
        path.lineTo(nextLeft + tabWidth, top);
        path.lineTo(nextLeft + tabWidth, bottom * 0.6f);
        path.lineTo(nextLeft + (tabWidth / 2), bottom);
        path.lineTo(nextLeft, bottom * 0.6f);
        path.lineTo(nextLeft, top);
        path.close();
        return path;
    }

    /**
     * phases must not be null; a pos outside 0 to size - 1 leaves every tab rectangular. The list
     * is kept by reference and read again on each onDraw.
     */
    public void setPosition(ArrayList<ExercisePhase> phases, int pos) {
        this.phases = phases;
        this.phaseCount = phases.size();
        this.position = pos;

        computeSizes();
        invalidate();
    }
}
