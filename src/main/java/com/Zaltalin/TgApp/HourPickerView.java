package com.Zaltalin.TgApp;

public interface HourPickerView
{
    /**
     * Run screen clicks by view id, the hour and duration pickers, the picked time, attach, release.
     */
    void onHourClicked(int resId);

    void onTimePicked(int hours, int minutes, int seconds, int resId);

    void attachToModel();

    void onDurationClicked(int resId);

    void release();

    void onViewClicked(int resId);
}
