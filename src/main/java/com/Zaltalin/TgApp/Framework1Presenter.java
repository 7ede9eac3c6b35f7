/*
 * Connects Framework1View to InfoFrameworkProvider1. start asks the provider for the info of the
 * first visit item, and the callback passes it to the view while a view is still attached.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class Framework1Presenter implements InfoFrameworkSource1.InfoFramework1Callback, Framework1Contract {

    private Framework1View view;
    private InfoFrameworkSource1 model;

    public Framework1Presenter(Framework1View view) {
        this.view = view;
        model = new InfoFrameworkProvider1();
    }

    @Override
    public void start() {
        // The provider answers on the same thread, so showFramework1 runs before start returns.
        if (model != null)
            model.loadFirstVisitInfo(this);
    }

    @Override
    public void release() {
        if (view != null) view = null;
        if (view != null) view = null;
    }

    @Override
    public void onFirstVisitInfoLoaded(DataInfoFrameworkType1 data) {
        if (view != null)
            view.showFramework1(data);
    }
}
