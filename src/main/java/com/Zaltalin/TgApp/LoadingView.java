/*
 * Minimal contract for showing and hiding loading and for reporting an error.
 */
package com.Zaltalin.TgApp;

public interface LoadingView {
    void showLoading();

    void hideLoading();

    void showError();
}
