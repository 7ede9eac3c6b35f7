/*
 * Lifecycle calls for the first-visit card presenter: start loading, then release.
 */
package com.Zaltalin.TgApp;

public interface Framework1Contract {
    void start();

    void release();
}
