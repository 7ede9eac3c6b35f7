/*
 * Minimal lifecycle contract: start begins a presenter's work and stop releases it.
 */
package com.Zaltalin.TgApp;

public interface PresenterContract3 {

    void start();

    void stop();
}
