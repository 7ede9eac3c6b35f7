/*
 * Presenter for the cancel-booking confirmation. It formats the booked date and time into a
 * prompt, and on btn_yes it hands the selected schedule task and task to a ScheduleListener. That
 * listener reports back through onConfirm or onCancel, and both show message resource 0.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class CancelTaskBookingPresenterImpl implements ScheduleListener.Callback, CancelTaskBookingPresenter
{
    private ScheduleTaskView view;
    private ScheduleListener useCase;


    public CancelTaskBookingPresenterImpl(ScheduleTaskView view)
    {
        this.view = view;
        useCase = new ScheduleTaskPresenter(this);
    }

    @Override
    public void start()
    {
        if (view != null)
        {
            view.bindViews();
            view.setupToolbar();
            view.onScheduled();

            // Expects a date-time string that splitDateTime separates into a date part and a time
            // part.
            String dateTimeSelected = view.getSelectedScheduleTask().getDateTime();

            String[] timeParts = new String[2];
            timeParts = AppUtils.splitDateTime(dateTimeSelected, timeParts);

            // The date part is converted from ISO to day-month-year format, and substring(0, 5)
            // keeps hours and minutes, so "18:30:00" becomes "18:30"; the time part must have at
            // least five characters.
            String date = AppUtils.convertDateFormat(timeParts[0], AppUtils.isoDateFormat, AppUtils.dateFormatDmy);
            String hour = timeParts[1].substring(0, 5);

            String confirmMessage = ClassApplication.getAppContext().getResources().getString(
                    R.string.txt_subtitle_confirm_cancel_task_booking, date, hour);

            view.showMessage(confirmMessage);
        }
    }

    @Override
    public void detachView()
    {
        if (view != null)
        {
            view = null;
        }

        // Detaching signals the use case through onLoaded before dropping it; later callbacks then
        // find a null view.
        if (useCase != null)
        {
            useCase.onLoaded();
            useCase = null;
        }
    }

    @Override
    public void onButtonClick(int buttonId)
    {
        if (view != null && useCase != null)
        {
            if (buttonId == R.id.btn_yes)
            {
                useCase.onScheduleTask(view.getSelectedScheduleTask(), view.getSelectedTask());
            }
            else if (buttonId == R.id.btn_no)
            {
                // Declining shows message resource 1 without contacting the use case.
                view.showMessageRes(1);
            }
        }
    }

    @Override
    public void onConfirm()
    {
        if (view != null)
        {
            view.showMessageRes(0);
        }
    }

    @Override
    public void onCancel()
    {
        if (view != null)
        {
            view.showMessageRes(0);
        }
    }
}
