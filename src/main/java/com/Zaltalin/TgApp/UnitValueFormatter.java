/*
 * The same whole-number labels as the suffix formatter, but with a space before the unit word.
 */
package com.Zaltalin.TgApp;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart axis labels followed by a unit word (e.g. metres).
 */
public class UnitValueFormatter implements ValueFormatter {
    private DecimalFormat format = new DecimalFormat("###,###,##0");
    private String unit;

    public UnitValueFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: 1500.2 gives "1,500 metres"; a null unit prints as the word null.
        return format.format(value) + " " + unit;
    }
}
