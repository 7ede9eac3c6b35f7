package com.Zaltalin.TgApp;

/**
 * Presenter calls for the notice screen.
 */
public interface NoticeView {
    void dismiss();

    void showErrorMessage(String qr);

    void showLoading();

    void onClick(int id);
}
