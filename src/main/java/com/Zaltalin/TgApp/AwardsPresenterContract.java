/*
 * Presenter operations: load data, release references, handle a click by view id.
 */
package com.Zaltalin.TgApp;

public interface AwardsPresenterContract {

    void loadData();

    void release();

    void onClick(int id);
}
