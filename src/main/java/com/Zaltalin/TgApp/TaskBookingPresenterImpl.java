/*
 * Presenter for booking a task slot. It acts as the TaskAvailabilityView of a
 * TaskAvailabilityLoader and forwards results to an InductionListener. selectTask must run first:
 * it prepares the view and, depending on the task state, loads either the existing booking or
 * today's availability. Later date changes reload the slots, and results come back through
 * showAvailableTimes, showCalendarEvent or showError.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class TaskBookingPresenterImpl implements TaskAvailabilityLoader.TaskAvailabilityView,
        TaskBookingPresenter
{
    private TaskAvailabilityLoader loader;
    private InductionListener view;
    private Task selectedTask;


    public TaskBookingPresenterImpl(InductionListener view)
    {
        this.view = view;
        loader = new TaskAvailabilityLoaderImpl(this);
    }

    @Override
    public void selectTask(Task task)
    {
        if (view != null && loader != null)
        {
            selectedTask = task;

            view.bindViews();
            view.setupToolbar();
            view.setupWindow();
            view.showProgress();

            // A state 1 task loads its existing booking through loadSchedule. Any other state
            // loads availability from the current date with append false, so those results arrive
            // through onTimesLoaded.
            if (task.getState() == 1)
            {
                loader.loadSchedule(task);
            }
            else
            {
                loader.loadAvailability(
                        task.getIdTask(), AppUtils.formatIsoDate(DateUtils2.getCurrentDate()), false);
            }
        }
    }

    @Override
    public void detachView()
    {
        if (view != null)
        {
            view = null;
        }

        // Each of the three kinds of request is cancelled separately, because each cancel method
        // covers only one kind.
        if (loader != null)
        {
            loader.cancelRequests();
            loader.cancelBookingRequest();
            loader.cancelScheduleRequest();
            loader = null;
        }
    }

    /**
     * Passes true as the append flag whatever showLoader is, so these results reach the view
     * through onTimesUpdated.
     */
    @Override
    public void loadAvailabilitiesForDate(int taskId, Date selectedDate, boolean showLoader)
    {
        if (loader != null)
        {
            view.showProgress();
            loader.loadAvailability(taskId, AppUtils.formatIsoDate(selectedDate), true);
        }
    }

    @Override
    public void bookTimeSlot(AvailableTimes timeSlot, Task task)
    {
        if (view != null && loader != null)
        {
            // Nothing is booked for a state 1 task; the view gets the ScheduleTask loaded earlier,
            // which is null if loadSchedule has not yet returned.
            if (task.getState() == 1)
            {
                view.onTaskScheduled(loader.getScheduleTask(), task);
            }
            else
            {
                loader.bookAvailability(timeSlot, task);
            }
        }
    }

    @Override
    public void showAvailableTimes(ArrayList<AvailableTimes> times, boolean isAppend)
    {
        if (view != null)
        {
            view.hideProgress();

            // An empty list shows the txt_availability message, and the empty list is still passed
            // on to the view below.
            if (times.size() == 0)
            {
                view.onError(
                        ClassApplication.getAppContext()
                                .getResources()
                                .getString(R.string.txt_availability));
            }

            if (isAppend)
            {
                view.onTimesUpdated(times);
            }
            else
            {
                view.onTimesLoaded(times);
            }
        }
    }

    /**
     * Called after a failed availability fetch; it only hides progress.
     */
    @Override
    public void onLoadingFinished()
    {
        if (view != null)
        {
            view.hideProgress();
        }
    }

    @Override
    public void showCalendarEvent(SendCalendarData data)
    {
        if (view != null)
        {
            view.onCalendarSent(data);
        }
    }

    @Override
    public void showError(String code, String message)
    {
        if (view != null)
        {
            view.hideProgress();
            view.onError(message);
        }
    }
}
