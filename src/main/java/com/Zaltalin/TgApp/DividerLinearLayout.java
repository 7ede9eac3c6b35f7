/*
 * A LinearLayout that draws its own dividers between children, with the divider taken from a theme
 * style attribute. The constructor reads the divider drawable, flags and padding, and
 * setDividerDrawable caches the drawable's intrinsic size. While measuring, each child that has a
 * divider before it gets a leading margin as large as the divider, which opens a gap. onDraw then
 * paints the divider into that gap across the padded cross axis. Both steps decide placement
 * through hasDividerAfter, so the gaps and the painted dividers line up.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {

	/**
	 * Intrinsic size of the divider drawable, zero when none is set; used both as the reserved
	 * margin and as the drawn thickness.
	 */
	private int dividerHeight;
	private int dividerWidth;

	private Drawable divider;
	/**
	 * Inset in pixels at both ends of each divider along the cross axis.
	 */
	private int dividerPadding;

	/**
	 * The constructor reads these by index (0 drawable, 1 show flags, 2 padding), so the array
	 * order must match those reads.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.divider,
			android.R.attr.showDividers, android.R.attr.dividerPadding };

	/**
	 * Bit flags from the style; hasDividerAfter tests only the SHOW_MIDDLE bit.
	 */
	private int showDividers;

	public DividerLinearLayout(Context context, int attrId) {
		super(context);

		// No XML attribute set is passed, so the values come only from the style named by attrId
		// and the theme.
		TypedArray a = context.obtainStyledAttributes(null, ATTRS, attrId, 0);
		setDividerDrawable(a.getDrawable(0));
		dividerPadding = a.getDimensionPixelSize(2, 0);
		showDividers = a.getInteger(1, 0);
		// Returns the TypedArray to the framework after the three reads, so it must not be used
		// afterwards.
		a.recycle();

	}

	@Override
	public void setDividerDrawable(Drawable drawable) {
		if (drawable == divider) {
			return;
		}

		divider = drawable;
		if (drawable != null) {
			dividerWidth = drawable.getIntrinsicWidth();
			dividerHeight = drawable.getIntrinsicHeight();
		} else {
			dividerWidth = 0;
			dividerHeight = 0;
		}
		// With no drawable, onDraw is skipped entirely; requestLayout lets the margins set in
		// measureChildWithMargins pick up the new size.
		setWillNotDraw(drawable == null);
		requestLayout();
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		int childIndex = indexOfChild(child);
		int orientation = getOrientation();

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
		// Overwrites the child's leading margin with the divider size instead of adding to it, so
		// an XML margin on that side is lost and the drawn divider fills exactly this gap.
		if (hasDividerAfter(childIndex)) {
			if (orientation == VERTICAL) {
				lp.topMargin = dividerHeight;
			} else {
				lp.leftMargin = dividerWidth;
			}
		}
		int count = getChildCount();
		if (childIndex == count - 1 && hasDividerAfter(count)) {
			if (orientation == VERTICAL) {
				lp.bottomMargin = dividerHeight;
			} else {
				lp.rightMargin = dividerWidth;
			}
		}
		super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Children are painted after onDraw, so a child covers a divider only if it reaches into
		// the divider's gap.
		if (divider != null) {
			if (getOrientation() == VERTICAL) {
				drawVertical(canvas);
			} else {
				drawHorizontal(canvas);
			}
		}

		super.onDraw(canvas);
	}

	private void drawVertical(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			if (child != null && child.getVisibility() != GONE && hasDividerAfter(i)) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				// Start of the margin gap reserved above the child, which is where the divider
				// begins.
				int top = child.getTop() - lp.topMargin;
				drawHorizontalDivider(canvas, top);
			}
		}

		// last item (if exists)
		if (hasDividerAfter(count)) {
			View child = getChildAt(count - 1);
			int bottom = (child == null) ? (getHeight() - getPaddingBottom() - dividerHeight) : child.getBottom();
			drawHorizontalDivider(canvas, bottom);
		}
	}

	private void drawHorizontal(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			if (child != null && child.getVisibility() != GONE && hasDividerAfter(i)) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				int left = child.getLeft() - lp.leftMargin;
				drawVerticalDivider(canvas, left);
			}
		}

		// last item (if exists)
		if (hasDividerAfter(count)) {
			View child = getChildAt(count - 1);
			int right = (child == null) ? (getWidth() - getPaddingRight() - dividerWidth) : child.getRight();
			drawVerticalDivider(canvas, right);
		}
	}

	private void drawHorizontalDivider(Canvas canvas, int top) {
		// Example: width 400, side paddings 16 and dividerPadding 8 give horizontal bounds 24 to
		// 376, dividerHeight tall.
		divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
		divider.draw(canvas);
	}

	private void drawVerticalDivider(Canvas canvas, int left) {
		divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
		divider.draw(canvas);
	}

	/** Whether a divider is drawn before the child at the given index. */
	private boolean hasDividerAfter(int index) {
		// Index 0 never gets a divider. Other indices need the SHOW_MIDDLE bit and a non-GONE
		// child before them. Example with flags 2 and children A (gone), B, C: index 1 finds only
		// A and returns false; index 2 finds B and returns true.
		if (index == 0 || index == getChildCount()) {
			return false;

		} else if ((showDividers & SHOW_MIDDLE) != 0) {
			boolean hasVisibleViewAfter = false;
			for (int i = index - 1; i >= 0; i--) {
				if (getChildAt(i).getVisibility() != View.GONE) {
					hasVisibleViewAfter = true;
					break;
				}
			}
			return hasVisibleViewAfter;
		}
		return false;
	}

	private static final int SHOW_NONE = 0;
	private static final int SHOW_BEGINNING = 1;
	private static final int SHOW_MIDDLE = 1 << 1;
}
