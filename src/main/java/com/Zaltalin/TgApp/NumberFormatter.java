/*
 * Static helpers with no state.
 */
package com.Zaltalin.TgApp;

import java.util.Locale;

/**
 * Number conversions for the measurements: text with one decimal and a dot (so it reads back),
 * tolerant parsing (empty or bad text is 0), and the unit conversions the screens use.
 */
public class NumberFormatter {

    public static String format(float value) {
        // Locale.US keeps the dot whatever the device language: 72.46f gives "72.5".
        return String.format(Locale.US, "%.1f", value);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    public static double format(String value) {
        return toDouble(value);
    }

    public static double toDouble(String value) {
        try {
            // Null or blank gives 0, and commas become dots, so " 72,5 " gives 72.5; unparsable
            // text such as "abc" also gives 0.
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatDecimal(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public static double toPounds(double kilograms) {
        // 70 kg gives about 154.32 lb.
        return kilograms * 2.20462;
    }

    public static float kmToMiles(float km) {
        return km * 0.621371f;
    }

    public static String feetToCentimeters(double feet) {
        // The result is not rounded: 1 foot gives "30.48".
        return String.valueOf(feet * 30.48);
    }
}
