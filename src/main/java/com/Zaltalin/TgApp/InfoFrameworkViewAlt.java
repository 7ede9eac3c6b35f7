/*
 * Lifecycle that InfoFrameworkPresenterAlt implements: start loads, and destroy releases.
 */
package com.Zaltalin.TgApp;

public interface InfoFrameworkViewAlt {
    void start();

    void destroy();
}
