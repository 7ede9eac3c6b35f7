/*
 * Picks a color by position, wrapping with modulo, so three colors at position 4 give colors[1];
 * null, empty or negative input yields 0.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.ColorInt;

public class ColorCycle {

    public static int getColorAt(@ColorInt int[] colors, int position) {

        return colors != null && colors.length != 0 && position >= 0 ? colors[position % colors.length] : 0;
    }
}
