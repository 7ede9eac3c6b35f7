/*
 * Contract whose subscribe call reports back through ListCallback, with either a message or a
 * generic error. It also exposes the stored name, surnames and member type.
 */
package com.Zaltalin.TgApp;

public interface ListController
{
    void subscribe(ListCallback listener, boolean restart, int promoId, RecordData recordData);
    void clear();

    void cancelRequest();

    int getMemberType();

    String getStoredName();
    String getStoredSurnames();

    interface ListCallback
    {
        void onSubscribed(String message);
        void showGenericError();
    }
}
