/*
 * Exposes an item's QR code, photo URL, user name and web name.
 */
package com.Zaltalin.TgApp;

public interface DisplayItem {

	String getQrCode();

	String getPhotoUrl();

	String getUserName();

	String getWebName();

}
