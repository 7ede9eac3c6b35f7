package com.Zaltalin.TgApp;

/**
 * A session counts as active when MenuPrefs reports the scale as active.
 */
public class SessionChecker2 implements SessionCheckable {
    @Override
    public boolean isSessionActive() {
        return MenuPrefs.isActiveBtScale();
    }
}
