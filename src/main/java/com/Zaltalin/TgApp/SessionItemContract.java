/*
 * Presenter contract for one session row: forward a selection with its position and general info,
 * and release the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface SessionItemContract {

    void release();

    void onSessionSelected(Session session, int position, InfoGeneralSession generalInfo);
}
