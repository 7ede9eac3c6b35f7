/*
 * Draws a divider drawable below every visible RecyclerView child, spanning the list's width
 * inside its horizontal padding.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.proyecto.mygofit.R;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerItemDecoration2(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.common_list_divider);
    }

    /**
     * Runs after the children are drawn, so the divider sits on top; no item offsets are added, so
     * it covers whatever lies below each child's bottom margin.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int horizontalStart = parent.getPaddingLeft();
        int horizontalEnd = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int itemIndex = 0; itemIndex < childCount; itemIndex++) {
            View child = parent.getChildAt(itemIndex);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // With a child bottom of 200, a margin of 4 and an intrinsic height of 2, the divider
            // spans 204 to 206.
            int verticalTop = child.getBottom() + params.bottomMargin;
            int verticalBottom = verticalTop + divider.getIntrinsicHeight();
            divider.setBounds(horizontalStart, verticalTop, horizontalEnd, verticalBottom);
            divider.draw(c);
        }
    }
}
