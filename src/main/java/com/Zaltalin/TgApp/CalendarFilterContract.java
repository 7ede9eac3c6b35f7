/*
 * Lists the lifecycle, date, filter, activity-tap and group-selection events that a calendar
 * filter screen forwards to its presenter.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;

import java.util.Date;
import java.util.List;

public interface CalendarFilterContract {
    void onViewCreated(View view, Bundle savedInstanceState, String centerId);

    void onDestroy();

    void onResume();

    void onDateSelected(Date date);

    void onFilterClick(int id);

    void onActivityClick(int position);

    void onGroupsSelected(List<GroupDbo> groups);
}
