/*
 * Lifecycle calls for the second-visit card presenter: start loading, then release.
 */
package com.Zaltalin.TgApp;

public interface Framework2Contract {
    void start();

    void release();
}
