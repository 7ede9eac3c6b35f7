/*
 * Queries screen operations: click listener setup, fonts, opening queries.
 */
package com.Zaltalin.TgApp;

public interface QueriesView
{
    void setClickListener();
    void applyFonts();
    void openQueries();
}
