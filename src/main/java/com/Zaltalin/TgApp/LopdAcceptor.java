/*
 * Starts a Lopd acceptance request that reports to a callback, and cancels it.
 */
package com.Zaltalin.TgApp;

public interface LopdAcceptor {
	void acceptLopd(LopdCallback callback);

	void cancelRequest();
}
