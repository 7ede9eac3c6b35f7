/*
 * Shared string keys and an action name, plus two integer mode values, kept as constants.
 */
package com.Zaltalin.TgApp;

public class ViewConstants {
    public static final String PERMISSION_KEY = "PERMISSION";
    public static final String DATE_KEY = "DATE";
    public static final String CALENDAR_DBO_KEY = "CALENDAR_DBO";
    public static final String ACTION_UPDATE_VIEW_DATA = "UPDATE_VIEW_DATA";

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
}
