/*
 * Display contract for a single session: show it with its position and general info, clear it, or
 * show an error.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface SessionView {

    void showSession(Session session, int position, InfoGeneralSession infoGeneralSession);

    void clearSession();

    void showError(String description);
}
