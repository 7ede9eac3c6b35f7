/*
 * Screen events for an activity list: reload, item selection by position, release.
 */
package com.Zaltalin.TgApp;

public interface ActivityListView
{
    void reload();

    void onItemSelected(int position);

    void release();
}
