/*
 * Calls the presenter makes on the screen: title and header text, subtitle with description, and
 * the show method that matches the chosen option id.
 */
package com.Zaltalin.TgApp;

/**
 * The member section's container screen (ViewContainerActivity) as MenuOptionPresenter sees it:
 * a title and the content of one menu option.
 */
public interface MenuOptionsScreen {

    void setTitle(String title);

    /**
     * Header text is set apart from the title given through setTitle.
     */
    void setHeader(String header);

    void showSubtitleAndDescription(String subtitle, String description);

    /** Option 5, activities. */
    void showCards();

    /** Option 15, free training. */
    void showTrainingFreeFragment();

    /** Option 4, calendar. */
    void showTable();

    /** Option 6, achievements. */
    void showHistory();

    /** Option 7, diets. */
    void showCalendar();

    /** Option 3, daily training. */
    void showExercisesRoutine();

    /** Option 10, health. */
    void showChart();

    /** Option 11, queries. */
    void showQueriesFragment();

    /** Option 12, news. */
    void showDetails();
}
