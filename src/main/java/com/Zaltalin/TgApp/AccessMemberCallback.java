package com.Zaltalin.TgApp;

/**
 * Result of an access check.
 */
public interface AccessMemberCallback
{

	void onSuccess();

	void onError7(String code, String message);
}
