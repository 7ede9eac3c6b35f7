/*
 * Lifecycle and click input for the queries screen presenter.
 */
package com.Zaltalin.TgApp;

public interface QueriesContract
{
    void start();
    void onClick(int btnId);
    void stop();
}
