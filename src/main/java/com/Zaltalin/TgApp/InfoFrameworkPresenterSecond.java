/*
 * Connects ThirdInfoFetcher to an InfoOption4View. start asks the source to load with this
 * presenter as the callback, and showInfo passes the delivered data on to the view. destroy nulls
 * both fields, so after it start and showInfo have no effect.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkPresenterSecond implements ThirdInfoSource.Callback, InfoFrameworkViewSecond {
    private ThirdInfoSource source;
    private InfoOption4View view;

    public InfoFrameworkPresenterSecond(InfoOption4View view) {
        this.view = view;
        source = new ThirdInfoFetcher();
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
    public void showInfo(DataInfoFrameworkType1 data) {
        if (view != null) view.showInfo(data);
    }
}
