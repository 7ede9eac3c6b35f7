package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Presenter for framework info; results that arrive after release are dropped by the null checks.
 */
public class InfoFrameworkType1Presenter implements ViewCallback, ReferralFirstFrameworkSource.ReferralFirstFrameworkCallback {

    private InfoFrameworkView view;
    private ReferralFirstFrameworkSource repository;

    public InfoFrameworkType1Presenter(InfoFrameworkView view) {
        this.view = view;
        this.repository = new ReferralFirstFrameworkSourceImpl();
    }

    @Override
    public void loadInfo() {
        // Once release has run, this no longer loads anything.
        if(repository!=null) {
            repository.loadInfo(this);
        }
    }

    @Override
    public void release() {
        //free resources
        if(view !=null) {
            // Dropping both references ends the load; no in-flight request is cancelled.
            view = null;
        }
        if(repository!=null) {
            repository = null;
        }
    }

    @Override
    public void onInfoLoaded(DataInfoFrameworkType1 data) {
       //send back the data to view
        if(view !=null) {
            view.showInfo(data);
        }
    }
}
