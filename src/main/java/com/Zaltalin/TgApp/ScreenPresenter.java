/*
 * Declares three no-argument operations, loadData, release and refresh, implemented by
 * ScreenPresenterImpl.
 */
package com.Zaltalin.TgApp;

public interface ScreenPresenter {
        void loadData();

        void release();

        void refresh();
}
