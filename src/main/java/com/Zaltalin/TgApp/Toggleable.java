/*
 * One method lets a table adapter tell the header apart from the value rows.
 */
package com.Zaltalin.TgApp;

/**
 * A strength table row: the header is enabled, value rows are not.
 */
public interface Toggleable {
    boolean isEnabled();
}
