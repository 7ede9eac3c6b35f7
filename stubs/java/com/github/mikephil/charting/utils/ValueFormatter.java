// Stand-in for MPAndroidChart v2.0.x ValueFormatter (JitPack only, not served): turns an axis value into its label.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
