/*
 * Operations a presenter calls on the class booking screen: fill in the class details such as
 * title, time, room, staff, description, difficulty and duration, show the place grid and select
 * seats, toggle progress indicators, legend, menus and the action button, and close or refresh the
 * screen after booking steps. Many members come in show and hide pairs for the same element.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

import java.util.ArrayList;

public interface CalendarView2 {
    void hideProgress();
    void hideProgressDialogOnUiThread();
    void hideFloatingActions();
    void hideMyClass();
    void showToday();
    /**
     * Sets the places grid's column count; a count of 0 or less is ignored.
     */
    void setSeatColumns(int columns);
    /**
     * Sets the duration container's margins.
     */
    void setDurationMargins(int left, int top, int right, int bottom);
    void showCalendarData(SendCalendarData data);
    void showMessage(String message);
    void showItems(ArrayList<SeatInfo> items);
    void hideMenu();
    void closeAfterCancel(int bookingSlot);
    void setTitle(String title);
    void showPlacesContainer();
    /**
     * Takes a colour value, not a resource id.
     */
    void setActionButtonColor(int color);
    void setDurationText(String text);
    void showSelectPlaceMessage();
    void selectSeat(int position);
    void setPlacesText(String text);
    void closeView();
    void loadImage(String url);
    void hidePopup();
    void setDescriptionText(String text);
    void resetViews();
    void setRoomText(String text);
    void hideClassesNotFound();
    void setActionButtonText(String text);
    void persistSelectedDate();
    void setTimeText(String text);
    void showSubMenu();
    /**
     * Takes the colour as a string, unlike setActionButtonColor, which takes an int colour value.
     */
    void setStatusColor(String hexColor);
    void hideProgressDialog();
    void setStaffText(String text);
    void refreshFragment();
    void setDifficultyText(String label);
    void showClassesNotFound();
    void setProgressMessage(String message);
    void showDialog(String message);
    void showProgressDialog(String message);
    void setupToolbar();
    void showProgress();
    void showActionButton();
    void hideSubMenu();
    void enableActionButton();
    void showPlaces();
    void hideLegend();
    void showSelected();
    void showLoading();
    void showLegend();
    void hideLoading();
    void bindViews();
    void hideReservedPlace();
    void showReservedPlace();
    void hideAccessHour();
    void hidePlaces();
    void hideStaff();
    void showAccessHour();
    void hideActionButton();
    void closeAfterAccessCheck();
}
