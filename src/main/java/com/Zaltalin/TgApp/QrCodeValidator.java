/*
 * Contract for validating scanned QR content for a center and for cancelling pending requests.
 */
package com.Zaltalin.TgApp;

public interface QrCodeValidator
{

    void validateQrCode(QrCodeCallback listener, String qrCodeData, int centerId);

    void cancelRequests();
}
