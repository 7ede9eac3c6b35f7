/*
 * Loads pager info from a ReferralPagerSource when the user confirms and hands it to the pager
 * view. onCancel releases the view and the source, so later confirms and results are dropped by
 * the null checks.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public class InfoViewPagerPresenter2 implements ActionListener, ReferralPagerSource.ReferralPagerCallback {

    private InfoPagerView view;
    private ReferralPagerSource repository;

    public InfoViewPagerPresenter2(InfoPagerView view) {
        this.view = view;
        this.repository = new ReferralPagerSourceImpl();
    }

    @Override
    public void onConfirm() {
        if(repository != null) {
            repository.loadPagerInfo(this);
        }
    }

    @Override
    public void onCancel() {
        if(view != null) {
            view = null;
        }
        if(repository != null) {
            repository = null;
        }
    }

    @Override
    public void onError() {
        if(view != null) {
            // A load failure only applies the fonts again.
            view.applyFonts();
        }
    }

    @Override
    public void onInfoLoaded(InfoDataViewPagerType1 info2) {
        // The view is null after onCancel, so a result that arrives after cancellation is
        // discarded.
        if(view != null) {
            view.showInfo(info2);
        }
    }
}
