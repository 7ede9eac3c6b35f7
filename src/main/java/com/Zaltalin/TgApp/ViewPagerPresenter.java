/*
 * Connects ViewPagerView to ViewPagerInfoProvider. start requests the data, and the callbacks
 * forward it, or an error, to the view while it is attached. release drops both references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public class ViewPagerPresenter implements ViewPagerInfoSource.ViewPagerInfoCallback, ViewPagerContract {

    private ViewPagerView view;
    private ViewPagerInfoSource model;

    public ViewPagerPresenter(ViewPagerView view) {
        this.view = view;
        model = new ViewPagerInfoProvider();
    }

    @Override
    public void start() {
        // The provider answers on the same thread, so showInfo runs before start returns.
        if (model != null)
            model.loadInfo(this);
    }

    @Override
    public void release() {
        if (view != null) view = null;
        if (model != null) model = null;
    }

    @Override
    public void onError() {
        if (view != null)
            view.showError();
    }

    @Override
    public void onInfoLoaded(InfoDataViewPagerType2 infoData) {
        if (view != null)
            view.showInfo(infoData);
    }
}
