/*
 * Connects FirstInfoFetcher to an InfoOption2View. start asks the source to load with this
 * presenter as the callback, and showInfo passes the delivered data on to the view. destroy nulls
 * both fields, so after it start and showInfo do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkPresenter implements FirstInfoSource.Callback, InfoFrameworkView2 {
    private InfoOption2View view;
    private FirstInfoSource source;

    public InfoFrameworkPresenter(InfoOption2View view) {
        this.view = view;
        source = new FirstInfoFetcher();
    }

    @Override
    public void start() {
        if (source != null) source.load(this);
    }

    @Override
    public void showInfo(DataInfoFrameworkType1 data) {
        if (view != null) view.showInfo(data);
    }

    @Override
    public void destroy() {
        if (view != null) view = null;
        if (source != null) source = null;
    }
}
