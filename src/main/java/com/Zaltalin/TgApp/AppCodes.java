/*
 * Holds a single public static code string that any class can read or reassign at runtime.
 */
package com.Zaltalin.TgApp;

public class AppCodes {

    public static String appCode = "378";

}
