package com.Zaltalin.TgApp;

/**
 * Reports whether MenuPrefs marks the Bluetooth scale as active.
 */
public class SessionChecker2 implements SessionCheckable {
    @Override
    public boolean isBtScaleActive() {
        return MenuPrefs.isActiveBtScale();
    }
}
