package com.Zaltalin.TgApp;

/**
 * Tells whether the Bluetooth scale is active.
 */
public interface SessionCheckable {
    boolean isBtScaleActive();
}
