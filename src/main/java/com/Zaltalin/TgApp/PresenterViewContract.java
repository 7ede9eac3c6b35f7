package com.Zaltalin.TgApp;

/**
 * Presenter contract with start, click and release steps.
 */
public interface PresenterViewContract {
    void onStart();

    void onClick(int id);

    void release();
}
