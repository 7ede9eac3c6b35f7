/*
 * Holds one shared integer constant, whose value is zero.
 */
package com.Zaltalin.TgApp;

public class Constants {
    public static final int DEFAULT_VALUE = 0;
}
