// Stand-in for MPAndroidChart v2.0.x Utils (JitPack only, not served): number formatting for labels (comma decimals, dot thousands, as the app's Spanish texts write them).
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {

    private Utils() {
    }

    // Rounds number to digitCount decimals; separateThousands puts a '.' between groups of three digits.
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        boolean negative = rounded.signum() < 0;
        String plain = rounded.abs().toPlainString();
        String integer = plain;
        String decimals = "";
        int dot = plain.indexOf('.');
        if (dot >= 0) {
            integer = plain.substring(0, dot);
            decimals = plain.substring(dot + 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (separateThousands && i > 0 && (integer.length() - i) % 3 == 0) sb.append('.');
            sb.append(integer.charAt(i));
        }
        if (!decimals.isEmpty()) sb.append(',').append(decimals);
        return negative ? "-" + sb : sb.toString();
    }
}
