/*
 * Gets the tutorial pages from ReservationTutorialSourceImpl and hands them to the view. On the
 * close button it logs an analytics event and asks the view to move on. onDestroy drops both
 * references, so any later load or click does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter of the reservations page of the tutorial shown after login; closing it opens the main
 * screen, with no first-access write.
 */
public class ReservationsTutorialPresenter {
    private TutorialReservationsView view;
    private ReservationTutorialSource source;

    public ReservationsTutorialPresenter(TutorialReservationsView view) {
        this.view = view;
        this.source = new ReservationTutorialSourceImpl();
    }

    public void loadTutorial() {
        if (view != null && source != null) {
            view.showTutorial(source.getTutorialsData());
        }
    }

    public void onDestroy() {
        view = null;
        source = null;
    }

    public void onViewClicked(int id) {
        if (id == R.id.iv_closeView) {
            // The event is logged even after onDestroy; only the navigation below depends on the
            // view still being set.
            ClassApplication.getInstance().logEvent("Evnt_Btn_Close_FirstVisit_Booking", null);
            if (view != null) {
                view.openNextScreen();
            }
        }
    }
}
