/*
 * Runs a single-day calendar screen with an optional activity-group filter. Screen events arrive
 * through CalendarFilterContract. Each load asks the CalendarPresenter2 model for one day, with
 * from and to set to the same date, and the model replies through showCalendar,
 * showFilteredDetails or showError. selectedGroups and slotCounts carry state between calls: a
 * non-empty selection makes each fresh showCalendar reapply filterGroups, and the last load's slot
 * counts decide where resetFilters scrolls. onDestroy cancels requests and drops view and model,
 * which the event handlers check before use.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalendarFilterPresenter implements CalendarContract2.View2, CalendarFilterContract {
    private CalendarDetailsView view;
    private CalendarContract2 model;
    private String centerId;
    private Date selectedDate;
    /**
     * Maps hours to values from the last showCalendar, for findFirstSlot. It is null until the
     * first load arrives, and until then the scroll target is 0.
     */
    private SparseIntArray slotCounts;
    /**
     * A copy of the last non-empty group selection. Only resetFilters clears it.
     */
    private List<GroupDbo> selectedGroups;

    public CalendarFilterPresenter(CalendarDetailsView view) {
        this.view = view;
        model = new CalendarPresenter2(this);
        selectedGroups = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState, String centerId) {
        // The view is bound, styled and wired before the date selectors are restored from the
        // saved state.
        if (this.view != null && model != null) {
            this.view.bindViews(view);
            this.view.applyStyle();
            this.view.setClickListeners();
            this.view.setupDateSelectors(savedInstanceState);
            // A first day of week of 1 starts the week on Monday; any other value on Sunday.
            if (model.getFirstDayOfWeek() == 1) {
                this.view.setFirstDayMonday();
            } else {
                this.view.setFirstDaySunday();
            }
            this.view.showProgress();
            model.setDate(AppUtils.getCurrentDate());
            this.centerId = centerId;
            // selectedDate lasts as long as this presenter, so a recreated view reloads the last
            // chosen day rather than today.
            if (selectedDate == null) {
                model.sendRequest(false, AppUtils.formatDateYmd(AppUtils.getCurrentDate()), AppUtils.formatDateYmd(AppUtils.getCurrentDate()), this.centerId);
            } else {
                model.sendRequest(false, AppUtils.formatDateYmd(selectedDate), AppUtils.formatDateYmd(selectedDate), this.centerId);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model.cancelRequests();
            model = null;
        }
    }

    @Override
    public void onResume() {
        if (view != null && model != null) {
            view.showProgress();
            // Reloads the same day without touching the filter, so showCalendar reapplies any
            // saved selection.
            if (selectedDate == null) {
                model.sendRequest(false, AppUtils.formatDateYmd(AppUtils.getCurrentDate()), AppUtils.formatDateYmd(AppUtils.getCurrentDate()), centerId);
            } else {
                model.sendRequest(false, AppUtils.formatDateYmd(selectedDate), AppUtils.formatDateYmd(selectedDate), centerId);
            }
        }
    }

    @Override
    public void onDateSelected(Date date) {
        if (view != null && model != null) {
            view.showProgress();
            // The selectors are moved and the filters reset before the request, so the new day's
            // data arrives unfiltered.
            this.selectedDate = date;
            model.setDate(date);
            view.setDateSelectorDate(date);
            view.setWeekSelectorDate(date);
            resetFilters();
            model.sendRequest(false, AppUtils.formatDateYmd(date), AppUtils.formatDateYmd(date), centerId);
        }
    }

    @Override
    public void onFilterClick(int id) {
        // Only the reset button is handled; other ids are ignored.
        if (id == R.id.btn_resetFilters) {
            resetFilters();
        }
    }

    private void resetFilters() {
        if (view != null && model != null) {
            // Clearing selectedGroups matters beyond the view, because showCalendar refilters
            // whenever the list is non-empty. The model's current details are then shown again and
            // the list scrolls as after a load.
            model.setFiltered(false);
            selectedGroups.clear();
            view.hideResetFilters();
            view.hideNoData();
            view.showList(model.getDetails(), model.getPermission());
            view.scrollToPosition(findFirstSlot(slotCounts, model.getDate()));
            view.clearFilterSelection();
        }
    }

    @Override
    public void onActivityClick(int position) {
        if (view != null && model != null) {
            // The position indexes the model's details and is passed with the model's date and
            // permission.
            view.showDetails(model.getDetailAt(position), model.getDate(), model.getPermission());
        }
    }

    @Override
    public void onGroupsSelected(List<GroupDbo> groups) {
        // An empty selection is ignored and leaves the previous filter in place. The filtered rows
        // come back through showFilteredDetails.
        if (view != null && model != null && groups.size() > 0) {
            selectedGroups.clear();
            selectedGroups.addAll(groups);
            view.hideNoData();
            view.showResetFilters();
            model.setFiltered(true);
            model.filterGroups(groups);
        }
    }

    @Override
    public void showCalendar(ArrayList<CalendarDetailsDbo> details, SparseIntArray slotCounts, Permission permission) {
        // slotCounts is stored even without a view, so a later reset still uses this load's
        // counts.
        this.slotCounts = slotCounts;
        if (view != null) {
            view.hideProgress();
            // Filtering is offered only when the day has activities.
            view.setFilterEnabled(!details.isEmpty());
            if (selectedGroups != null && selectedGroups.size() > 0) {
                // With a saved selection the full list is not shown. The rows arrive through
                // showFilteredDetails, and showSelection is not refreshed.
                model.filterGroups(selectedGroups);
            } else {
                view.showList(details, permission);
                // The set holds the group ids of the activities, which the filter tab shows.
                Set<Integer> groupIds = collectCenterIds(details);
                view.showSelection(groupIds);
                if (details.size() > 0) {
                    view.hideNoData();
                    view.scrollToPosition(findFirstSlot(slotCounts, model.getDate()));
                } else {
                    view.showNoData();
                }
            }
        }
    }

    private Set<Integer> collectCenterIds(ArrayList<CalendarDetailsDbo> details) {
        // A HashSet drops repeats: activities in groups 4, 4 and 7 give {4, 7}.
        Set<Integer> centerIds = new HashSet<>();
        for (CalendarDetailsDbo item : details) {
            centerIds.add(item.getActivity().getIdGroupActivity());
        }
        return centerIds;
    }

    // For today, returns the first slot value found from the current hour up to 24, else 0
    private int findFirstSlot(SparseIntArray slotCounts, Date date) {
        // Worked case: today at 18:30, if AppUtils yields hour 18 and the counts hold 9→0 and
        // 19→5, hour 18 finds nothing and hour 19 returns 5. The -1 default marks a missing hour,
        // so a stored -1 is skipped too. Any day other than today gives 0.
        if (new DateHelper().isSameDay(date)) {
            if (slotCounts != null) {
                int startHour = AppUtils.getHourFromTime(AppUtils.formatTime(AppUtils.getCurrentDate()));
                int endHour = 24;
                for (int i = startHour; i <= endHour; i++) {
                    int count = slotCounts.get(i, -1);
                    if (count != -1) {
                        return count;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public void showError(String code, String message) {
        if (view != null) {
            view.hideProgress();
            view.showMessage(message);
        }
    }

    @Override
    public void showFilteredDetails(ArrayList<CalendarDetailsDbo> filtered) {
        if (view != null) {
            if (filtered.size() > 0) {
                view.hideNoData();
                view.showList(filtered, model.getPermission());
            } else {
                // An empty list replaces the previous rows before the no-data state is shown.
                view.showList(new ArrayList<CalendarDetailsDbo>(), model.getPermission());
                view.showNoData();
            }
        }
    }
}
