/*
 * Tracks one gesture at a time. onInterceptTouchEvent records where the finger went down and which
 * row it hit, and onTouchEvent classifies the first move past the touch slop as a drag, a swipe or
 * an ordinary scroll. Once a drag or swipe starts, every move is consumed so the list does not
 * scroll, and the release reports the result.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows can be moved and removed by touch: a row held for a long press and dragged
 * onto another row is reported to the DropListener with both positions when it is released, and
 * a row swiped sideways by more than half the list's width is reported to the RemoveListener.
 * Other gestures scroll the list as usual; without listeners it is a plain list.
 */
public class TouchListView extends ListView {

    public interface DropListener {
        void onDrop(int from, int to);
    }

    public interface RemoveListener {
        void onRemove(int which);
    }

    /**
     * System distance, scaled to the screen, that a finger may travel before it counts as a move.
     */
    private final int touchSlop;
    private DropListener dropListener;
    private RemoveListener removeListener;
    /**
     * Row under the finger at ACTION_DOWN, or INVALID_POSITION when no listener is set or the
     * gesture was handed back; in that state onTouchEvent just defers to ListView.
     */
    private int touchedPosition = INVALID_POSITION;
    private boolean dragging;
    private boolean swiping;
    private float downX;
    private float downY;

    public TouchListView(Context context) {
        this(context, null);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            swiping = false;
            touchedPosition = dropListener != null || removeListener != null
                    ? pointToPosition((int) downX, (int) downY) : INVALID_POSITION;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchedPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The gesture is classified only once, on the first move farther than the slop. A
                // finger held for at least the long-press timeout starts a drag; otherwise a
                // mostly horizontal move starts a swipe, for example dx 40 and dy 10.
                if (!dragging && !swiping && Math.hypot(dx, dy) > touchSlop) {
                    boolean held = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
                    if (held && dropListener != null) {
                        dragging = true;
                    } else if (removeListener != null && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                    } else {
                        // Anything else, such as a quick vertical move, gives the list the rest of
                        // this gesture.
                        touchedPosition = INVALID_POSITION;
                        return super.onTouchEvent(event);
                    }
                }
                if (dragging || swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                int from = touchedPosition;
                touchedPosition = INVALID_POSITION;
                if (dragging) {
                    // The target row is read at the release point; releasing over the start row or
                    // outside every row reports nothing, but the event is still consumed.
                    int to = pointToPosition((int) event.getX(), (int) event.getY());
                    if (to != INVALID_POSITION && to != from) {
                        dropListener.onDrop(from, to);
                    }
                    return true;
                }
                if (swiping) {
                    // Example: in a list 1080 px wide, a swipe must end more than 540 px to either
                    // side; a swipe of 400 px is dropped.
                    if (Math.abs(dx) > getWidth() / 2f) {
                        removeListener.onRemove(from);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchedPosition = INVALID_POSITION;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
