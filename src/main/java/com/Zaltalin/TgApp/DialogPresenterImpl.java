/*
 * Drives a SchedulingScreenView with no data source: start makes three view setup calls, and
 * dismissing the dialog asks the view to refresh.
 */
package com.Zaltalin.TgApp;

public class DialogPresenterImpl implements DialogPresenter2
{
    private SchedulingScreenView view;


    public DialogPresenterImpl(SchedulingScreenView view)
    {
        this.view = view;
    }

    @Override
    public void start()
    {
        if (view != null)
        {
            view.isStaffLogin();
            view.openQrScreen();
            view.showEmptyState();
        }
    }

    @Override
    public void detachView()
    {
        if (view != null)
        {
            view = null;
        }
    }

    /**
     * After detachView, a dismissal is ignored.
     */
    @Override
    public void onDismiss()
    {
        if (view != null)
        {
            view.refresh();
        }
    }
}
