/*
 * Actions the weekly training screen forwards: lifecycle start and stop, and opening a session at
 * its list position.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface WeekPresenterContract {

    void start();

    void stop();

    void onSessionSelected(Session session, int position, InfoGeneralSession generalInfo);
}
