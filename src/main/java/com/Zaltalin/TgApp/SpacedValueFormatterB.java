/*
 * Formats a float with a one-decimal grouped pattern and appends a space.
 */
package com.Zaltalin.TgApp;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart axis labels as plain numbers with one decimal, spaced from the axis.
 */
public class SpacedValueFormatterB implements ValueFormatter {
    /**
     * The constructor replaces this whole-number pattern, so only the one-decimal pattern is ever
     * used.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0");
    public SpacedValueFormatterB() {
        format = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value) {
        // For example, 1234.56 becomes "1,234.6 " with default-locale separators.
        return format.format(value) + " ";
    }
}
