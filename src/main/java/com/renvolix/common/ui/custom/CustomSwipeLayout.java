/*
 * Container that turns horizontal flings into left or right swipe callbacks while still passing
 * every touch to its children. dispatchTouchEvent feeds each event to a GestureDetector backed by
 * the inner SwipeGestureListener before normal dispatch runs. It skips this when a child under the
 * touch point carries the tag prevent_custom_swipe. onInterceptTouchEvent never takes events from
 * children, and onTouchEvent claims whatever reaches the layout itself. Both callbacks start as
 * default handler singletons and can be replaced through the setters.
 */
package com.renvolix.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Iterator;

import unnamed.DefaultSwipeHandler;
import unnamed.DefaultSwipeRightHandler;
import unnamed.Preconditions;
import unnamed.Unit;
import unnamed.ViewExtensions;
import unnamed.ZeroArgCallback;

public final class CustomSwipeLayout extends ConstraintLayout {

    public ZeroArgCallback<Unit> onSwipeLeft;
    public ZeroArgCallback<Unit> onSwipeRight;
    public GestureDetector gestureDetector;

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A null start or end event skips detection, and the method returns false.
                if (e1 != null && e2 != null) {
                    //Check movement along Y-axis
                    float diffY = e2.getY() - e1.getY();

                    //Check movement along X-axis
                    float diffX = e2.getX() - e1.getX();

                    // A swipe needs the horizontal distance to exceed the vertical one, and both
                    // the horizontal distance and the horizontal speed to exceed 150. For example,
                    // diffX -200, diffY 40 and velocityX -600 pass, and the negative diffX calls
                    // onSwipeLeft. With diffX 120 the distance test fails and false is returned.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 150.0F && Math.abs(velocityX) > 150.0F) {
                        if (diffX > 0.0F) {
                            getOnSwipeRight().invoke();
                        } else {
                            getOnSwipeLeft().invoke();
                        }

                        return true;
                    }
                }
            } catch (Exception exception) {
                // Any exception from reading the events or from a swipe callback is printed and
                // swallowed. The fling then reports false instead of breaking touch dispatch.
                exception.printStackTrace();
            }

            return false;
        }
    }


    public CustomSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.onSwipeLeft = DefaultSwipeHandler.INSTANCE;
        this.onSwipeRight = DefaultSwipeRightHandler.INSTANCE;

        GestureDetector gestureDetector = new GestureDetector(context, new SwipeGestureListener());
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Coordinates are rounded to ints for the child lookup. A NaN coordinate cannot be rounded
        // and raises IllegalArgumentException instead.
        float eventX = event.getX();
        if (Float.isNaN(eventX)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int x = Math.round(eventX);
        float eventY = event.getY();
        if (Float.isNaN(eventY)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int y = Math.round(eventY);

        // When the lookup returns null, the detector sees nothing for this event, so no swipe can
        // fire from it.
        Iterable<? extends View> children = ViewExtensions.findChildrenAt(this, x, y);
        if (children != null) {
            Iterator<? extends View> iterator = children.iterator();
            boolean hasPreventSwipeTag = false;
            while (iterator.hasNext()) {
                View child = iterator.next();
                if (Preconditions.areEqual(child.getTag(), "prevent_custom_swipe")) {
                    hasPreventSwipeTag = true;
                    break;
                }
            }

            // Children tagged "prevent_custom_swipe" keep the gesture for themselves
            if (!hasPreventSwipeTag) {
                // Feeding the detector before the super call means it sees the event even when a
                // child goes on to consume it.
                gestureDetector.onTouchEvent(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    public final ZeroArgCallback<Unit> getOnSwipeLeft() {
        return this.onSwipeLeft;
    }

    public final void setOnSwipeLeft(ZeroArgCallback<Unit> callback) {
        this.onSwipeLeft = callback;
    }

    public final ZeroArgCallback<Unit> getOnSwipeRight() {
        return this.onSwipeRight;
    }

    public final void setOnSwipeRight(ZeroArgCallback<Unit> callback) {
        this.onSwipeRight = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps every event flowing to the children. Swipes are already detected
        // in dispatchTouchEvent, so no interception is needed.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the events that reach the layout itself makes super.dispatchTouchEvent report
        // true. The rest of the gesture then keeps being dispatched here, so the detector can see
        // its end.
        return true;
    }

}
