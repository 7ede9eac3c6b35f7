/*
 * Bridges a CalendarListView and a CalendarPresenter.Loader. Screen events such as reload and item
 * selection go to the loader, and its showCalendar and onEmpty callbacks come back here to hide
 * progress and update the view. After release both references are null, so every later call does
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public class ActivityListPresenter2 implements CalendarContract.CalendarView, ActivityListView
{
    private CalendarListView view;
    private CalendarContract presenter;

    public ActivityListPresenter2(CalendarListView view)
    {
        this.view = view;
        presenter = new CalendarPresenter.Loader(this);
    }

    @Override
    public void release()
    {
        if (view != null)
        {
            view = null;
        }

        if (presenter != null)
        {
            // Pending requests are cancelled before the presenter reference is dropped.
            presenter.cancelRequests();
            presenter = null;
        }
    }

    @Override
    public void reload()
    {
        if (view != null)
        {
            view.showProgress();
        }

        if (presenter != null)
        {
            // Asks for today's entries only, passing today's date as both ends of the range.
            presenter.load(false, AppUtils.getTodayDate(), AppUtils.getTodayDate());
        }
    }

    @Override
    public void onItemSelected(int position)
    {
        if (view != null && presenter != null)
        {
            // The position is passed to the loader unchanged, and the detail it returns goes
            // straight to the view.
            CalendarDetailsDbo calendarDetails = presenter.getCalendarDetail(position);
            view.onActivitySelected(calendarDetails);
        }
    }

    @Override
    public void showCalendar(ArrayList<CalendarDetailsDbo> calendarList, Permission permission)
    {
        if (view != null)
        {
            view.hideProgress();
            view.showActivities(calendarList, permission);
        }
    }

    @Override
    public void onEmpty()
    {
        if (view != null)
        {
            // An empty result opens the QR screen instead of showing a list.
            view.hideProgress();
            view.openQrScreen();
        }
    }
}
