/*
 * Turns chart values into whole-number labels with the suffix glued on directly.
 */
package com.Zaltalin.TgApp;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart axis labels with a short unit glued on (e.g. cm).
 */
public class UnitSuffixValueFormatter implements ValueFormatter {
    private DecimalFormat format = new DecimalFormat("###,###,##0");
    private String suffix;

    public UnitSuffixValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: 1234.6 becomes 1,235 plus the suffix, giving 1,235cm; the separators follow the
        // default locale.
        return format.format(value) + suffix;
    }
}
