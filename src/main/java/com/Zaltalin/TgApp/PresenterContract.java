/*
 * Two-step presenter lifecycle: start its work, then detach from the view.
 */
package com.Zaltalin.TgApp;

public interface PresenterContract {

    void start();
    void detach();
}
