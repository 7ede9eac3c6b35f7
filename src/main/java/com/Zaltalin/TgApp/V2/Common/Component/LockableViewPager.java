package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swipe paging can be switched off while pages stay visible.
 */
public class LockableViewPager extends ViewPager {

    /**
     * false with the one-argument constructor and true with the two-argument one, so pagers
     * created in code start locked.
     */
    private boolean swipeEnabled;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled= true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves the whole gesture to the children, so a drag that starts on a
        // child cannot page either.
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    /**
     * <p>
     * Set if the pager can be swiped horizontally to another child View.
     * </p>
     *
     * @param enabled
     *            <code>true</code> if another child View can be swiped
     *            horizontally, <code>false</code> otherwise.
     */
    public void setSwipeable(boolean enabled) {
        swipeEnabled= enabled;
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
