/*
 * Drives a TextListView from a HistoryPresenter. attach sets up the view, shows the user's name
 * and photo, shows loading and starts the fetch. The listener callbacks then hide loading and show
 * either the rows or an empty message.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

public class HistoryScreenPresenter implements HistoryContract2.HistoryListener, ScreenLifecycle {

    private TextListView view;
    private HistoryContract2 presenter;

    public HistoryScreenPresenter(TextListView view) {
        this.view = view;
        this.presenter = new HistoryPresenter(this);
    }


    @Override
    public void attach(View container) {
        if (view != null && presenter != null) {
            view.bindViews(container);
            view.setupToolbar();
            view.applyStyles();
            view.showUserName(presenter.getUserName());
            view.showUserPhoto(presenter.getPhotoUrl());
            view.showLoading();
            presenter.start();
        }
    }


    /**
     * Dropping both references turns later callbacks into no-ops. attach after detach does
     * nothing, because the presenter is only created in the constructor.
     */
    @Override
    public void detach() {

        if(view != null) {
            view = null;
        }

        if(presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    /**
     * The message text is not displayed; only the loading indicator is hidden.
     */
    @Override
    public void onError(String message) {
        if(view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onItems(ArrayList<ListItem> records) {
        if (view != null && presenter != null) {
            view.hideLoading();

            // An empty list shows the message container instead of rows.
            if (records.size() > 0) {
                view.hideMessage();
                view.showItems(records);
            } else {
                view.showMessageContainer();
            }
        }
    }

}
