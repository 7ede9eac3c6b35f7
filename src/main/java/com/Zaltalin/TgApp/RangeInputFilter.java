/*
 * An input filter that keeps an edit only if the whole resulting text parses as an integer between
 * the two bounds, which may be given in either order.
 */
package com.Zaltalin.TgApp;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {

	private int minValue, maxValue;

	public RangeInputFilter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public RangeInputFilter(String minValue, String maxValue) {
		this.minValue = Integer.parseInt(minValue);
		this.maxValue = Integer.parseInt(maxValue);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// Rebuilds the text as it would be after the edit: the replaced span is cut out and
			// source is inserted at dstart. Example with bounds 1 and 12 and text "1": typing "5"
			// gives 15 and is rejected; typing "2" gives 12 and is kept.
			String currentInput = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
			String checkInput = currentInput.substring(0, dstart) + source.toString() + currentInput.substring(dstart, currentInput.length());
			int input = Integer.parseInt(checkInput);
			if (isInRange(minValue, maxValue, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		// An empty string drops the edit; empty text fails to parse, so deleting the last
		// character is also rejected.
		return "";
	}

	private boolean isInRange(int a, int b, int c) {
		return b > a ? c >= a && c <= b : c >= b && c <= a;
	}
}
