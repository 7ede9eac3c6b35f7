package com.Zaltalin.TgApp;

public interface HourPickerView
{
    /**
     * Callbacks from the hour picker for page, day, hour and range choices.
     */
    void onHourClicked(int position);

    void onTimePicked(int startHour, int startMinute, int endHour, int endMinute);

    void attachToModel();

    void onDurationClicked(int day);

    void release();

    void onViewClicked(int clickedHour);
}
