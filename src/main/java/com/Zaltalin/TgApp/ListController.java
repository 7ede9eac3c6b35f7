package com.Zaltalin.TgApp;

public interface ListController
{
    void loadItems(ListCallback callback, boolean reset, int tabIndex, RecordData recordData);
    void clear();

    void reload();

    int getCount();

    String getFirstKey();
    String getSecondKey();

    interface ListCallback
    {
        void onSubscribed(String message);
        void showGenericError();
    }
}
