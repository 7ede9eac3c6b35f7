/*
 * Connects Framework2View to InfoFrameworkProvider2 for the second visit item. release drops both
 * the view and the model, so start does nothing after it and a late callback is ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class Framework2Presenter implements InfoFrameworkSource2.InfoFramework2Callback, Framework2Contract {

    private Framework2View view;
    private InfoFrameworkSource2 model;

    public Framework2Presenter(Framework2View view) {
        this.view = view;
        model = new InfoFrameworkProvider2();
    }

    @Override
    public void start() {
        // The provider answers on the same thread, so showFramework2 runs before start returns.
        if (model != null)
            model.loadSecondVisitInfo(this);
    }

    @Override
    public void release() {
        if (view != null) view = null;
        if (model != null) model = null;
    }

    @Override
    public void onSecondVisitInfoLoaded(DataInfoFrameworkType1 data) {
        if (view != null)
            view.showFramework2(data);
    }
}
