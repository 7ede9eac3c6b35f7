/*
 * Passes a selected session straight to its SessionView. After release the view reference is null,
 * so later selections are dropped and never reach a detached view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public class SessionItemPresenter implements SessionItemContract {

    private SessionView view;

    public SessionItemPresenter(SessionView view) {
        this.view = view;
    }

    @Override
    public void onSessionSelected(Session session, int position, InfoGeneralSession generalInfo) {
        if (view != null) {
            view.showSession(session, position, generalInfo);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
    }
}
