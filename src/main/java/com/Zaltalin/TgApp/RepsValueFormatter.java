/*
 * Formats a chart value as a grouped whole number followed by a "rep" suffix.
 */
package com.Zaltalin.TgApp;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart axis labels in repetitions.
 */
public class RepsValueFormatter implements ValueFormatter {
    /**
     * The pattern has no decimals, so 1234.6 becomes "1,235 rep", with default-locale separators.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " rep";
    }
}
