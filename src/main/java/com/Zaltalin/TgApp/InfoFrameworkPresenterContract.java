/*
 * Lifecycle calls for a presenter: start loads the data, destroy releases references.
 */
package com.Zaltalin.TgApp;

public interface InfoFrameworkPresenterContract {
    void start();

    void destroy();
}
