/*
 * Draws its dots itself from the pager adapter's count, using a 4 dp radius and an 8 dp gap
 * converted to pixels once. setViewPager must be called before any dot appears; onPageSelected
 * then keeps currentPage in step and redraws. Taps only ask the pager to change page, and the
 * highlight moves when the pager reports the new selection.
 */
package com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, with the current page filled. Tapping left or
 * right of the current dot moves the pager one page that way.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.DKGRAY;
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(SELECTED_COLOR);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(UNSELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        // A pager set earlier is unsubscribed first so that it stops moving these dots; the new
        // pager must not be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // Having no pager or no adapter counts as zero pages, so the view measures to its padding
        // alone and draws nothing.
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    private float getFirstCenterX() {
        int count = getPageCount();
        // Example: at density 2 the radius is 8 px and the spacing 16 px. Three pages make a row
        // 3×16 + 2×16 = 80 px wide, so in a 200 px view without padding the first centre is (200 −
        // 80) / 2 + 8 = 68, and the others are 100 and 132.
        float rowWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * spacing);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getFirstCenterX();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cx, cy, radius, i == currentPage ? selectedPaint : unselectedPaint);
            cx += 2 * radius + spacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) {
            return true;
        }
        int count = getPageCount();
        if (count == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Continuing the example with page 0 current: a tap at x 150 lies right of 68 + 8 and
            // moves to page 1. A tap between 60 and 76 is on the dot and does nothing, as is any
            // tap beyond the first or last page.
            float currentX = getFirstCenterX() + currentPage * (2 * radius + spacing);
            if (event.getX() < currentX - radius && currentPage > 0) {
                viewPager.setCurrentItem(currentPage - 1);
            } else if (event.getX() > currentX + radius && currentPage < count - 1) {
                viewPager.setCurrentItem(currentPage + 1);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the
        // ACTION_UP.
        return true;
    }

    /**
     * Left empty, so the highlight jumps when a page is selected rather than following the scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
