package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;

/**
 * A circle page indicator that can stop handling touches.
 */
public class LockableIndicator extends CirclePageIndicator {

    /**
     * false with the one-argument constructor and true with the two-argument one, so indicators
     * created in code start locked.
     */
    private boolean swipeEnabled;

    public LockableIndicator(Context context) {
        super(context);
    }

    public LockableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, events are left unconsumed, so tapping or dragging the indicator cannot
        // change page.
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }

    /**
     * <p>
     * Set if the indicator handles touch events.
     * </p>
     *
     * @param enabled <code>true</code> if touch events are handled,
     *                <code>false</code> otherwise.
     */
    public void setSwipeable(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * <p>
     * Disable the swipe gesture.
     * </p>
     */
    public void disableSwipe() {
        swipeEnabled = false;
    }

    /**
     * <p>
     * Enable the swipe gesture.
     * </p>
     */
    public void enableSwipe() {
        swipeEnabled = true;
    }
}
