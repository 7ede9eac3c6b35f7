package com.Zaltalin.TgApp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Chooses list rows with one finger: the rows it slides across, in the order they are crossed.
 * The choice starts when the finger leaves its first row for another and ends when it is lifted;
 * a scroll of the list drops the choice in progress. Touches still reach the list (clicks, drags).
 */
public class MultiChoiceTouchListener implements View.OnTouchListener {

    public interface ChoiceListener {
        void onChoiceStart(ListView listView, int[] positions);

        void onChoiceEnd(ListView listView, int[] positions);
    }

    private final ListView listView;
    private final ChoiceListener listener;
    /** Sliding across rows adds them to the choice. */
    private final boolean acrossRows;
    /** A single row touched and lifted is a choice too. */
    private final boolean singleRowChoice;
    private final ArrayList<Integer> positions = new ArrayList<>();
    private boolean started;
    private boolean paused;

    public MultiChoiceTouchListener(ListView listView, ChoiceListener listener, boolean acrossRows, boolean singleRowChoice) {
        this.listView = listView;
        this.listener = listener;
        this.acrossRows = acrossRows;
        this.singleRowChoice = singleRowChoice;
    }

    public AbsListView.OnScrollListener getScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                paused = scrollState == SCROLL_STATE_TOUCH_SCROLL;
                if (paused) {
                    positions.clear();
                    started = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (paused) {
            return false;
        }
        int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                positions.clear();
                started = false;
                if (position != ListView.INVALID_POSITION) {
                    positions.add(position);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (acrossRows && position != ListView.INVALID_POSITION && !positions.isEmpty()
                        && positions.get(positions.size() - 1) != position) {
                    positions.add(position);
                    if (!started) {
                        started = true;
                        listener.onChoiceStart(listView, toArray());
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
                boolean chosen = started || (singleRowChoice && !positions.isEmpty());
                if (chosen) {
                    listener.onChoiceEnd(listView, toArray());
                }
                positions.clear();
                started = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                positions.clear();
                started = false;
                return false;
            default:
                return false;
        }
    }

    private int[] toArray() {
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = positions.get(i);
        }
        return array;
    }
}
