package com.Zaltalin.TgApp;

public interface PagerView
{
    /**
     * Events of the free training list: a tapped training, reloads and release of its resources.
     */
    void onTrainingSelected(int pagerId);

    void reload();

    void release();
}
