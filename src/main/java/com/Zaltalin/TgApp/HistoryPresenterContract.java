/*
 * Actions a history screen sends to its presenter: first load, paging, tab switch, cache clearing
 * and teardown.
 */
package com.Zaltalin.TgApp;

public interface HistoryPresenterContract {
    void start(int nextPage);
    void destroy();
    void selectTab(int idTab);
    void clearCache();
    void loadMore();
}
