/*
 * Receives the outcome of a fitness data upload: success, or the error text.
 */
package com.Zaltalin.TgApp;

public interface SyncDataFitListener {
    void onSuccess();

    void onError(String error, String errorResponse);
}
