/*
 * Starts a load answered through ResponseCallback, or cancels it.
 */
package com.Zaltalin.TgApp;

public interface ProgrammingLoader {
    void load(ResponseCallback callback);

    void cancelLoad();
}
