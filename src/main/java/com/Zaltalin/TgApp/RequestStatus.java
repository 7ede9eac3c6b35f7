/*
 * Lets an object report whether it still has a request pending.
 */
package com.Zaltalin.TgApp;

public interface RequestStatus {

    boolean isRequestPending();

}
