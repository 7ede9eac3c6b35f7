/*
 * Declares the calendar screen's contract. The presenter requests a date range of schedules for a
 * center, exposes the parsed details and permission, and filters them by activity group. Its View2
 * shows the full calendar, the filtered list or an error.
 */
package com.Zaltalin.TgApp;

import android.util.SparseIntArray;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface CalendarContract2 {

	void sendRequest(boolean shouldShowLoading, String startDate, String endDate, String idCenter);

	void cancelRequests();

	ArrayList<CalendarDetailsDbo> getDetails();

	CalendarDetailsDbo getDetailAt(int position);

	Permission getPermission();

	void setDate(Date date);

	Date getDate();

	void filterGroups(List<GroupDbo> listGroups);

	void setFiltered(boolean value);

	int getFirstDayOfWeek();

	interface View2 {
		void showError(String title, String message);

		void showCalendar(ArrayList<CalendarDetailsDbo> items, SparseIntArray dailyPositions, Permission permission);

		void showFilteredDetails(ArrayList<CalendarDetailsDbo> items);
	}
}
