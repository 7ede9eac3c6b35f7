/*
 * Lifecycle that InfoFrameworkPresenter implements: start loads, and destroy releases.
 */
package com.Zaltalin.TgApp;

public interface InfoFrameworkView2 {
    void start();

    void destroy();
}
