/*
 * Presenter operations: load data, handle a click by view id, release references.
 */
package com.Zaltalin.TgApp;

public interface PresenterViewContract {
    void loadData();

    void onClick(int id);

    void release();
}
