package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that sets its own height to fit every item, so the whole list is shown without
 * scrolling.
 */
public class ListViewDynamic extends ListView{
    private int lastCount=0;
    private ViewGroup.LayoutParams params;

    public ListViewDynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resize the list to fit all its items whenever the item count changes and rows are laid
        // out; an emptied list keeps its height, so rows can be laid out again when items return
        if (getCount() != lastCount && getChildCount() > 0) {
            // Assumes every row is as tall as the first plus a 1px divider. For example, 5 rows of
            // 48px give 5 × 49 = 245px.
            int itemHeight = getChildAt(0).getHeight() + 1;
            lastCount = getCount();
            params = this.getLayoutParams();
            params.height = getCount() * itemHeight;
            this.setLayoutParams(params);
        }
        super.onDraw(canvas);
    }
}
