/*
 * Asks a ReferralSecondFrameworkSource for framework info when a refresh starts and passes the
 * loaded DataInfoFrameworkType1 to the detail view. onRefreshDone drops both references, so later
 * refreshes do nothing and late results are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkPresenter3 implements RefreshCallback,ReferralSecondFrameworkSource.ReferralSecondFrameworkCallback {

    private InfoFrameworkDetailView view;
    private ReferralSecondFrameworkSource repository;

    public InfoFrameworkPresenter3(InfoFrameworkDetailView view) {
        this.view = view;
        this.repository = new ReferralSecondFrameworkSourceImpl();
    }

    @Override
    public void onRefresh() {
        // Null once onRefreshDone has run, so a refresh after release does nothing.
        if(repository != null) {
            repository.loadInfo(this);
        }
    }

    @Override
    public void onRefreshDone() {
        //free resources
        if(view != null) {
            view = null;
        }
        if(repository != null) {
            repository = null;
        }
    }

    @Override
    public void onInfoLoaded(DataInfoFrameworkType1 info3) {
        //send back the data to the view
        if(view !=null) {
            view.showInfo(info3);
        }

    }
}
