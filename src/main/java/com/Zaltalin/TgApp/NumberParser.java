/*
 * Reads the "protein" field of a JSON string and returns it with two decimals, or "0" when parsing
 * fails.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import org.json.JSONObject;

public class NumberParser {
    public static String formatProtein(String data) {
        String protein = "0";
        try {
            // String.format uses the default locale, so a value written as "12,50" becomes
            // "12.50".
            protein = String.format("%.2f", Float.parseFloat(new JSONObject(data).getString("protein"))).replace(",", ".");
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
        return protein;
    }
}
