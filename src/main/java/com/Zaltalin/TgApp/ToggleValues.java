/*
 * Int flags 0 and 1, passed to getWaterLabel for the first glass.
 */
package com.Zaltalin.TgApp;

public class ToggleValues {
    public static final int OFF = 0;
    public static final int ON = 1;
}
