/*
 * Connects ViewPagerInfoFetcher to an InfoOption1View. start asks the source to load with this
 * presenter as the callback. Delivered data goes to view.showInfo, and a failure reported through
 * onError goes to view.showError. destroy nulls both fields, so after it every method does
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public class InfoViewPagerPresenter implements ViewPagerInfoSource2.Callback, InfoViewPagerView {
    private ViewPagerInfoSource2 source;
    private InfoOption1View view;

    public InfoViewPagerPresenter(InfoOption1View view) {
        this.view = view;
        source = new ViewPagerInfoFetcher();
    }

    @Override
    public void start() {
        if (source != null) source.load(this);
    }

    @Override
    public void destroy() {
        if (view != null) view = null;
        if (source != null) source = null;
    }

    @Override
    public void onError() {
        if (view != null) view.showError();
    }

    @Override
    public void showInfo(InfoDataViewPagerType1 data) {
        if (view != null) view.showInfo(data);
    }
}
