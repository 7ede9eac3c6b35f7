/*
 * One process-wide scan mode flag, on by default, set through setEnabled.
 */
package com.Zaltalin.TgApp;

public class ScanMode {
    public static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
