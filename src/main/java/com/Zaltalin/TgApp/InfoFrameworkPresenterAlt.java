/*
 * Connects SecondInfoFetcher to an InfoOption3View. start asks the source to load with this
 * presenter as the callback, and showInfo passes the delivered data on to the view. destroy nulls
 * both fields, so after it start and showInfo do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkPresenterAlt implements SecondInfoSource.Callback, InfoFrameworkViewAlt {
    private InfoOption3View view;
    private SecondInfoSource source;

    public InfoFrameworkPresenterAlt(InfoOption3View view) {
        this.view = view;
        source = new SecondInfoFetcher();
    }

    @Override
    public void start() {
        if(source != null) source.load(this);
    }

    @Override
    public void showInfo(DataInfoFrameworkType1 data) {
        if(view != null) view.showInfo(data);
    }

    @Override
    public void destroy() {
        if(view != null) view = null;
        if(source != null) source = null;
    }
}
