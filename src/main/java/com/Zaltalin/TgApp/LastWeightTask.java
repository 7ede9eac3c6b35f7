/*
 * Contract for fetching the member's most recent weight and for cancelling that fetch.
 */
package com.Zaltalin.TgApp;

public interface LastWeightTask
{
    void fetchLastWeight(LastWeightCallback callback);
    void cancelRequests();
}
