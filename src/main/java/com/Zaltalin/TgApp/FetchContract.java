/*
 * Starts a request whose outcome goes to the given ResponseListener.
 */
package com.Zaltalin.TgApp;

public interface FetchContract {
    void fetch(ResponseListener listener);

}
