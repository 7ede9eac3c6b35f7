/*
 * Operations NoticePresenter exposes to its screen: camera, QR submit, clicks, detaching.
 */
package com.Zaltalin.TgApp;

public interface NoticeView {
    void detachView();

    void submitQrCode(String qr);

    void startCamera();

    void onClick(int id);
}
