/*
 * Sets up a tabbed screen and opens the SignalR connection for authorization-origin screens with a
 * valid session. The constructor creates the connection manager only when the arguments' origin
 * equals the authorization key; otherwise connect and disconnect do nothing. onViewCreated binds
 * the tabs and calls connect, and onDestroy disconnects before dropping view and model.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class SignalRConnectPresenter implements SessionContract.View2, LifecycleContract2 {
    private TabCallback view;
    private SessionContract model;
    private SignalRConnectionManager connection;

    public SignalRConnectPresenter(TabCallback view, Bundle arguments) {
        this.view = view;
        model = new SessionPresenter(this);
        // The arguments must contain the origin key, because a missing key makes getString return
        // null and equals then throws.
        if (arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerAuthorization)) {
            connection = SignalRConnectionManager
                    .getInstance(ClassApplication.getAppContext()
                            .getString(R.string.url_base_signalr) + ClassApplication.getAppContext()
                            .getString(R.string.url_signalr_connect, model.getCenterId()), model.getAccessToken());
        }
    }


    @Override
    public void onViewCreated(View view, Bundle arguments) {
        if (this.view != null && model != null) {
            this.view.bindViews(view);
            // Tabs and pager are built from the session check whether or not a connection is made.
            this.view.loadTabIcons(model.isSessionValid(), arguments);
            this.view.setupPager(model.isSessionValid(), arguments);
            if (arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerAuthorization)) {
                if (model.isSessionValid()) {
                    connect();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        disconnect();
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }


    @Override
    public void connect() {
        if (connection != null) {
            // connect runs only while the manager has no connection, and handlers are registered
            // right after it, so a second call does nothing.
            if (connection.getConnection() == null) {
                connection.connect();
                connection.registerHandlers();
            }
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            // The reference is dropped after stop, so this presenter's connect cannot reopen it.
            connection.stop();
        }
        if (connection != null) {
            connection = null;
        }
    }
}
