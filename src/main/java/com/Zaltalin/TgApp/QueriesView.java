package com.Zaltalin.TgApp;

/**
 * Queries screen contract.
 */
public interface QueriesView
{
    void showEmpty();
    void applyFonts();
    void openQueries();
}
