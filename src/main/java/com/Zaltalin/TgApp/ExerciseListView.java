package com.Zaltalin.TgApp;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the exercise detail screen: its series and more-details lists.
 */
public interface ExerciseListView {

    void showLoading();

    void hideLoading();

    void bindViews();

    void setupToolbar();

    void dismissKeyboard();

    /**
     * The boolean picks the display mode of the series rows.
     */
    void showEditSeries(ArrayList<RequestStatus> seriesList, boolean isStrengthResistant);

    void setMoreDetails(List<RequestStatus> moreDetailsList);

    void showMoreDetailsList();

    void hideMoreDetailsList();

    void loadExerciseImage(String url);

    void setHeaderTitle(String exerciseName);

    void setExecutionTitle(String execution);
}
