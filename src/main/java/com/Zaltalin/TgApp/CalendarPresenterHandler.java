/*
 * Mediates between an activity form view and an AddActivityPresenter. onViewClick routes taps by
 * view id, day-detail and hour requests go to the presenter with this object as the callback
 * target, and the presenter's replies are forwarded to the form. Saving disables the save button
 * and shows loading, and showError or onEmpty later re-enables it and dismisses the dialog. After
 * release both references are null, so clicks and callbacks become no-ops.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class CalendarPresenterHandler implements AddActivityContract.AddActivityView, CalendarView4
{
    private ActivityFormView view;
    private AddActivityContract presenter;

    public CalendarPresenterHandler(ActivityFormView view)
    {
        this.view = view;
        // Each presenter call below passes this handler, not the form view, as the callback.
        presenter = new AddActivityPresenter();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onStop()
    {

    }

    @Override
    public void onDetailLoaded(CalendarDetailsDbo calendarDetailsDbo)
    {
        if (view != null)
        {
            view.showActivity(calendarDetailsDbo);
        }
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
            presenter.cancelRequests();
            presenter = null;
        }
    }

    @Override
    public void onViewClick(int viewId)
    {
        // An id matching none of the three branches is ignored. The activity and hour branches
        // pass the view id itself as the position argument.
        if (viewId == R.id.container_activity)
        {
            showActivities(viewId);
        } else if (viewId == R.id.container_hour)
        {
            showHourPicker(viewId);
        } else if (viewId == R.id.btn_add_exercise)
        {
            if (view != null)
            {
                // Save is disabled before the request so repeated taps cannot send a second add
                // while the first is pending. showError and onEmpty turn it back on.
                view.setSaveEnabled(false);
                view.showLoading();
                if (presenter != null)
                {
                    // The form's current parameters are read at tap time and passed with this
                    // handler as the reply target.
                    presenter.addActivity(this, view.currentParameters());
                }
            }
        }
    }

    @Override
    public void onDayDetailsLoaded(int position, ArrayList<CalendarDetailsDbo> detailList)
    {
        if (presenter != null)
        {
            // Loaded day details go to showDetails and updated ones go to showEdit. Both reply
            // methods here show the activity the same way.
            presenter.showDetails(this, position, detailList);
        }
    }

    @Override
    public void onDayDetailsUpdated(int position, ArrayList<CalendarDetailsDbo> detailList)
    {
        if (presenter != null)
        {
            presenter.showEdit(this, position, detailList);
        }
    }

    @Override
    public void showActivities(int position)
    {
        if (view != null)
        {
            view.loadActivities();
        }
    }

    @Override
    public void showHourPicker(int position)
    {
        if (view != null)
        {
            view.showHour(position);
        }
    }

    @Override
    public void loadActivityHours(String name, int id)
    {
        if (presenter != null)
        {
            presenter.filterByDate(this, name, id);
        }
    }

    @Override
    public void refresh()
    {
        if (presenter != null)
        {
            // Registers this handler with the presenter again. After release the presenter is null
            // and nothing happens.
            presenter.attachView(this);
        }
    }

    @Override
    public void showError(String name)
    {
        if (view != null)
        {
            // Both branches re-enable save and dismiss the loading dialog; a name is shown only when
            // it is non-empty. A null name throws.
            if (name.isEmpty())
            {
                view.setSaveEnabled(true);
                view.dismissLoadingDialog();
            } else
            {
                view.setSaveEnabled(true);
                view.showName(name);
                view.dismissLoadingDialog();
            }
        }
    }

    @Override
    public void showActivities(ArrayList<CalendarDetailsDbo> activities)
    {
        if (view != null)
        {
            // The full list fills the hours picker, while showFilteredActivities sends its list to
            // the form's activity list.
            view.showHoursPicker(activities);
        }
    }

    @Override
    public void showFilteredActivities(ArrayList<CalendarDetailsDbo> activities)
    {
        if (view != null)
        {
            view.showActivities(activities);
        }
    }

    @Override
    public void showDetails(CalendarDetailsDbo calendarDetails)
    {
        if (view != null)
        {
            view.showActivity(calendarDetails);
        }
    }

    @Override
    public void showEdit(CalendarDetailsDbo calendarDetails)
    {
        if (view != null)
        {
            // Edit results are shown through the same showActivity call as loaded details.
            view.showActivity(calendarDetails);
        }
    }

    @Override
    public void onEmpty()
    {
        if (view != null)
        {
            // This is the same clean-up as showError, followed by closing the screen.
            view.setSaveEnabled(true);
            view.dismissLoadingDialog();
            // Closes the form once the add has finished.
            view.closeScreen();
        }
    }
}
