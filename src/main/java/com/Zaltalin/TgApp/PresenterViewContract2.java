/*
 * Presenter operations: load data, handle a click by view id, release references.
 */
package com.Zaltalin.TgApp;

public interface PresenterViewContract2 {
    void loadData();

    void onClick(int id);

    void release();
}
