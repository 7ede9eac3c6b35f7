/*
 * Presenter that passes the yes button on to a TaskContract use case and reports the use case's
 * result to a SchedulingStepView. It is also the use case's callback, so onDone and onError arrive
 * here. Once stop has cleared the view and the use case, clicks and callbacks are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class CancelInductionSurveyPresenterImpl
        implements TaskContract.Callback, CancelInductionSurveyPresenter
{
    private TaskContract useCase;
    private SchedulingStepView view;


    public CancelInductionSurveyPresenterImpl(SchedulingStepView view)
    {
        this.view = view;
        useCase = new TaskSchedulePresenter(this);
    }

    @Override
    public void start()
    {
        if (view != null)
        {
            view.isStaffLogin();
            view.openQrScreen();
            view.close();
        }
    }

    /**
     * The use case is stopped before its reference is dropped; a callback that arrives afterwards
     * finds a null view and does nothing.
     */
    @Override
    public void stop()
    {
        if (view != null)
        {
            view = null;
        }

        if (useCase != null)
        {
            useCase.stop();
            useCase = null;
        }
    }

    @Override
    public void onButtonClick(int buttonId)
    {
        if (view != null && useCase != null)
        {
            // Only btn_yes starts the use case, after logging the event; btn_no shows message
            // resource 0, and any other id is ignored.
            if (buttonId == R.id.btn_yes)
            {
                ClassApplication.getInstance().logEvent(
                        "Evnt_Btn_InductionSurvey_CancelarAsis", null);

                useCase.start();
            }
            else if (buttonId == R.id.btn_no)
            {
                view.showMessageRes(0);
            }
        }
    }

    @Override
    public void onDone()
    {
        if (view != null)
        {
            view.showMessageRes(1);
        }
    }

    @Override
    public void onError(String code, String message)
    {
        if (view != null)
        {
            view.showMessage(message);
        }
    }
}
