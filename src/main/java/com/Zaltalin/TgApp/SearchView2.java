/*
 * The calls the QR reader screen makes with decoded text, taps and teardown.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the QR reader screen: the decoded text, taps on the screen, and release.
 */
public interface SearchView2 {

    void searchText(String text);

    void onSearchClick(int viewId);

    void release();
}
