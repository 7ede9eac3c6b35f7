/*
 * A RecyclerView decoration that paints a divider drawable under each attached row except the
 * last, spanning the list's width inside its horizontal padding.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.proyecto.mygofit.R;

public class ListDividerDecoration2 extends RecyclerView.ItemDecoration {

	// ===========================================================
	// Fields
	// ===========================================================

	private Drawable divider;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ListDividerDecoration2(Context context) {
		// Loaded once; the same drawable gets new bounds and is drawn again for every row.
		divider = ContextCompat.getDrawable(context, R.drawable.list_divider_v2);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		// The loop stops at childCount - 2, so the last attached child gets no divider: 4 children
		// draw 3, and 0 or 1 draw none. These are the attached rows, so "last" means the bottom
		// attached row, not the last adapter item.
		for (int i = 0; i <= childCount - 2; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts below the child's bottom margin. This class reserves no item
			// offsets, so the divider shows only where that space is otherwise free.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
