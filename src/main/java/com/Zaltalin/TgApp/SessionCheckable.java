package com.Zaltalin.TgApp;

/**
 * Tells whether a session is currently active.
 */
public interface SessionCheckable {
    boolean isSessionActive();
}
