/*
 * Holds two public int constants, TYPE_FIRST and TYPE_SECOND, with the values 1 and 2.
 */
package com.Zaltalin.TgApp;

public class ViewFlags {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

}
