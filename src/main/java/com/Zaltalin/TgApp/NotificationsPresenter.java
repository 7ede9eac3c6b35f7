/*
 * Sits between the notifications screen and NotificationsRemoteRepository, passing requests down
 * and results and loading state back up. The repository receives this presenter as its contract,
 * so its calls come back here. Most forwards check that the view is still attached;
 * detachAndCancel clears it.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.ArrayList;

public class NotificationsPresenter implements NotificationsRepository.LoadCallback, NotificationsPresenterContract {

    NotificationsListView view;
    NotificationsRepository repository;
    Context context;

    /**
     * Creates its own remote repository, giving itself as the contract that receives loading and
     * result calls.
     */
    public NotificationsPresenter(NotificationsListView view, Context context) {

        this.view = view;
        this.repository = new NotificationsRemoteRepository(this, context);
        this.context = context;
    }


    /**
     * The repository calls onLoaded straight back, so an attached view gets onLoadComplete at
     * once.
     */
    @Override
    public void refresh() {

        if (view != null) {

            repository.loadNotifications(this);
        }
    }

    /**
     * Errors from the application singleton or its queue are logged and not rethrown.
     */
    @Override
    public void cancelRequests(String parameterKey) {

        try {

            ClassApplication.getInstance().getRequestQueue().cancelAll(parameterKey);

        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Dropping the view first makes loading and completion callbacks that arrive later do nothing;
     * cancellation reaches requests queued under the same key that was passed to
     * requestNotifications.
     */
    @Override
    public void detachAndCancel(String parameterKey) {

        this.view = null;

        try {

            ClassApplication.getInstance().getRequestQueue().cancelAll(parameterKey);

        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void requestNotifications(String accessToken, int centro, String parameterKey) {

        repository.requestNotifications (accessToken, centro, parameterKey);
    }

    @Override
    public void showLoading() {

        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onNotificationsLoaded(ArrayList<NotificationItem> listNotifications) {

        view.showNotifications(listNotifications);
    }

    @Override
    public void onLoaded() {

        if (view != null) {

            view.onLoadComplete();
        }
    }
}
