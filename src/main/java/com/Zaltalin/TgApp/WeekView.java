/*
 * Display contract for the weekly training screen: binding views and fonts, the click listener,
 * the loading state, the built item list with its general info, opening a session and showing
 * errors.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public interface WeekView {

    void setItemClickListener();

    void showLoading();

    void hideLoading();

    void showItems(ArrayList<RequestStatus> items);

    void showGeneralInfo(InfoGeneralSession generalInfo);

    void openSession(Session session, int position, InfoGeneralSession generalInfo);

    void showError(String description);

    void applyFonts();

    void bindViews(View rootView);
}
