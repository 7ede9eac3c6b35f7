/*
 * Lifecycle contract: a start hook and a release of held references.
 */
package com.Zaltalin.TgApp;

public interface ReleasableContract {
    void onStart();

    void release();
}
