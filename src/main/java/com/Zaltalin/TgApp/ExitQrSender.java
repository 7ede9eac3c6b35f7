/*
 * Sends a scanned exit QR code for a room, and cancels pending sends.
 */
package com.Zaltalin.TgApp;

public interface ExitQrSender {

    void postExitQr(ExitQrListener listener, String codeQr, int idRoom);

    void cancelRequests();

}
