package com.Zaltalin.TgApp;

public interface PagerView
{
    /**
     * Events for a paged view: page changes, reloads and release of its resources.
     */
    void onPageChanged(int pagerId);

    void reload();

    void release();
}
