/*
 * Lifecycle that InfoFrameworkPresenterSecond implements: start loads, and destroy releases.
 */
package com.Zaltalin.TgApp;

public interface InfoFrameworkViewSecond {
    void start();

    void destroy();

}
