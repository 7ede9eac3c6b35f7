/*
 * Presenter contract for confirming or declining cancellation of a booked task.
 */
package com.Zaltalin.TgApp;

public interface CancelTaskBookingPresenter
{
    void start();

    void detachView();

    void onButtonClick(int buttonId);
}
