/*
 * Declares starting an access check for a transaction and cancelling pending checks.
 */
package com.Zaltalin.TgApp;

public interface AccessMemberContract
{

	void checkAccess(AccessMemberCallback listener, String transactionId);

	void cancelRequests();

}
