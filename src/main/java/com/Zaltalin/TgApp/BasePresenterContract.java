/*
 * Two-call lifecycle: start begins the implementation's work, and destroy releases what it holds.
 */
package com.Zaltalin.TgApp;

public interface BasePresenterContract {
    void start();

    void destroy();
}
