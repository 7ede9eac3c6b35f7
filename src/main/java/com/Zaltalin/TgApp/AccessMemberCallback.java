/*
 * Receives the outcome of an access check: success, or an error code and message.
 */
package com.Zaltalin.TgApp;

public interface AccessMemberCallback
{

	void onSuccess();

	void onAccessCheckError(String code, String message);
}
