/*
 * Formats chart values as whole numbers followed by " cm".
 */
package com.Zaltalin.TgApp;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart axis labels in centimetres.
 */
public class CmValueFormatter implements ValueFormatter {
    /**
     * The pattern has no decimal places, so 1234.6 prints as "1,235" with the default locale's
     * grouping separator.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " cm";
    }
}
