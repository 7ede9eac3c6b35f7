/*
 * Lifecycle calls a screen presenter receives: load, destroy, pause, resume.
 */
package com.Zaltalin.TgApp;

public interface ScreenPresenter2 {
    void load();
    void destroy();
    void pause();
    void resume();
}
