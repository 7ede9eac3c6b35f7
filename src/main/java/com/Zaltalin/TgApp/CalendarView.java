/*
 * Screen callbacks a calendar presenter drives: loading state, task list, date display and
 * selection, and week setup with a chosen first day.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;
import java.util.List;

public interface CalendarView {

    void showLoading();

    void hideLoading();

    void showDate(Date date);

    void showTasks(List<CalendarTask> tasks);

    void setupCalendar(Bundle instanceState, FirstDayOfWeek firstDayOfWeek);

    Date getSelectedDate();

    void setSelectedDate(Date date);

    void initView();
}
