package com.Zaltalin.TgApp;

/**
 * Queries screen contract.
 */
public interface QueriesView
{
    void showEmpty();
    void showLoading();
    void openQueries();
}
