package com.Zaltalin.TgApp;

public interface ActivityListView
{
    /**
     * Clears the view, then reloads only today's activities.
     */
    void reload();

    /**
     * The value is a list position, despite its name.
     */
    void onItemSelected(int idActivity);

    void release();
}
