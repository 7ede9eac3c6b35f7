package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Contract for the class details screen; the show and hide pairs toggle the progress bar, the
 * no-data view and the reset-filters button.
 */
public interface CalendarDetailsView {
    void setFirstDayMonday();
    void setClickListeners();
    void showSelection(Set<Integer> ids);
    /**
     * The permission travels with the list so rows can decide which actions to offer.
     */
    void showList(ArrayList<CalendarDetailsDbo> items, Permission permission);
    void scrollToPosition(int position);
    void showResetFilters();
    void setFilterEnabled(boolean enabled);
    void setDateSelectorDate(Date date);
    void bindViews(View view);
    void onGroupsSelected(SelectionStates.GroupList list);
    void showMessage(String message);
    void setWeekSelectorDate(Date date);
    void showNoData();
    void hideProgress();
    void clearFilterSelection();
    /**
     * Sets the date selectors' listeners and initializes the week selector from the saved state.
     */
    void setupDateSelectors(Bundle state);
    void hideNoData();
    void applyStyle();
    void hideResetFilters();
    void showDetails(CalendarDetailsDbo dbo, Date startDate, Permission permission);
    void showProgress();
    void setFirstDaySunday();
}
