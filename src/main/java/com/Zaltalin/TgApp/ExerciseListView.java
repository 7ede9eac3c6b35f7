package com.Zaltalin.TgApp;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for a list screen showing request statuses.
 */
public interface ExerciseListView {

    void showLoading();

    /**
     * The boolean picks the display mode; the List overload below takes no flag.
     */
    void showRequests(ArrayList<RequestStatus> arrReservationInf, boolean showPromotions);

    void showRequests(List<RequestStatus> arrReservationInf);

    void showTitle(String title);

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    void showError();

    void hideError();

    void close();

    void showMessage(String message);

    void showSubtitle(String subtitle);
}
