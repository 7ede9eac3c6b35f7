/*
 * Presenter operations: load permissions, then release held references.
 */
package com.Zaltalin.TgApp;

public interface PresenterContract2 {
    void loadPermissions();

    void release();
}
