/*
 * Operations the lesson calendar screen calls on its presenter: attach and detach, date selection,
 * showing, applying and clearing filters, opening a lesson, and calendar setup.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.Set;

public interface LessonCalendarPresenter {

    void attachView();

    void detachView();

    void selectDate(Date date);

    void loadFilterItems();

    void applyFilter(Set<Integer> staffIds, Set<Integer> classIds);

    void clearFilter();

    void openLesson(LessonV2 lesson);

    void initView(Bundle savedInstanceState);
}
