/*
 * Builds the sections of an activity filter and tracks which entries the user has picked. load
 * asks ActivityGroupApi2 for activity groups and passes this object as the callback. onSuccess
 * turns the JSON into an optional fixed type section and a group section of GroupDbo items, then
 * hands both to the view through showFilters; onError forwards failures. onGroupChecked,
 * removeGroup and clearSelection then edit the selectedGroups list. getSelectedGroups returns that
 * field itself, not a copy.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFilterPresenter implements ActivityFilterContract, ActivityGroupCallback {
    /**
     * Every call to the listener is guarded against null, so results that arrive without a view
     * are dropped.
     */
    private ActivityFilterView listener;
    private ActivityGroupApi2 model;
    private List<MultiCheckActivity> activities;
    /**
     * Holds the parsed group entries from the last response. It is refilled on each onSuccess and
     * used only to build the group section.
     */
    private List<GroupActivityInfo> activityGroups;
    /**
     * Holds references to the same GroupDbo objects shown in the sections, so the reference check
     * in onGroupChecked can find them.
     */
    private List<GroupDbo> selectedGroups;


    public ActivityFilterPresenter(ActivityFilterView listener) {
        this.listener = listener;
        model = new ActivityGroupApi2();
        activities = new ArrayList<>();
        activityGroups = new ArrayList<>();
        selectedGroups = new ArrayList<>();
    }

    @Override
    public boolean showGroupFilter() {
        // The type section appears only when all three hold: the booking version is not 1,
        // MenuPrefs reports booking enabled for the value from getUserCenter, and
        // isReservaTypeAllowed is false for that value. buildFilters checks this again on every
        // response.
        return !isCenterSelectionDisabled() && (MenuPrefs.isBookingEnabled(getUserCenter()) && !MenuPrefs.isReservaTypeAllowed(getUserCenter()));
    }

    private String getUserCenter() {
        return MenuPrefs.getTipoReserva();
    }

    private boolean isCenterSelectionDisabled() {
        return MenuPrefs.getBookingVersion() == 1;
    }

    @Override
    public void load() {
        if (model != null) {
            model.getActivityGroups(this);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        buildFilters(response);
    }

    private void buildFilters(JSONObject response) {
        // Both lists are cleared first, so a repeated load replaces the sections instead of adding
        // to them.
        activities.clear();
        activityGroups.clear();
        if (showGroupFilter()) {
            List<GroupDbo> groups = new ArrayList<>();
            // The fixed "type" section uses ids 0, 1 and 2, which can equal real group ids, so
            // selectedGroups entries are matched by the item itself rather than by id.
            groups.add(new GroupDbo(0, ClassApplication.getAppContext().getResources().getString(R.string.txt_activity_with_reservation), false));
            groups.add(new GroupDbo(1, ClassApplication.getAppContext().getResources().getString(R.string.txt_activity_without_reservation), false));
            groups.add(new GroupDbo(2, ClassApplication.getAppContext().getResources().getString(R.string.txt_streaming_activity), false));
            activities.add(new MultiCheckActivity(ClassApplication.getAppContext().getResources().getString(R.string.txt_filter_type), groups));
        }
        try {
            // Each array entry must hold an activityGroupCenterBasic object and a non-empty
            // activitiesGroupTranslate array, of which only the first translation is used. A
            // missing key or an empty array throws JSONException, and then the whole group section
            // is skipped. showFilters below still runs, with the type section if it was added.
            JSONArray groups = response.getJSONArray("[]");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                JSONObject basic = group.getJSONObject("activityGroupCenterBasic");
                JSONArray translate = group.getJSONArray("activitiesGroupTranslate");
                activityGroups.add(new GroupActivityInfo(basic, translate.getJSONObject(0)));
            }

            List<GroupDbo> groupItems = new ArrayList<>();
            for (int i = 0; i < activityGroups.size(); i++) {
                GroupActivityInfo group = activityGroups.get(i);
                // Every group starts unchecked, labelled with its translated name and keyed by its
                // server id.
                groupItems.add(new GroupDbo(group.getId(), group.getTranslate(), false));
            }
            activities.add(new MultiCheckActivity(ClassApplication.getAppContext().getResources().getString(R.string.txt_filter_group_activity), groupItems));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        if (listener != null) {
            listener.showFilters(activities);
        }
    }


    @Override
    public void onError(String code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onGroupChecked(boolean state, CheckedExpandableGroup group, int childIndex) {
        boolean isExisting = false;
        // childIndex indexes the tapped section's own items. The same index therefore picks a type
        // entry or a group entry depending on which section was tapped.
        GroupDbo item = (GroupDbo) group.getItems().get(childIndex);
        if (selectedGroups.size() > 0) {
            for (int i = 0; i < selectedGroups.size(); i++) {
                GroupDbo sel = selectedGroups.get(i);
                // When the tapped entry is already listed and marked selected, it is removed and
                // isExisting becomes true; this is how a second tap unchecks it. A listed entry
                // that is not marked selected is flagged, and because isExisting stays false it is
                // appended below. Example: the first tap on entry X adds X with selected true, and
                // the second tap finds X selected and removes it.
                if (sel == item) {
                    if (sel.isSelected()) {
                        selectedGroups.remove(sel);
                        isExisting = true;
                    } else {
                        sel.setSelected(true);
                        isExisting = false;
                    }
                }
            }

            if (!isExisting) {
                item.setSelected(true);
                selectedGroups.add(item);
            }

        } else {
            item.setSelected(true);
            selectedGroups.add(item);
        }
        if (listener != null) {
            // The view receives the live list after every tap, not a snapshot.
            listener.showSelectedGroups(selectedGroups);
        }
    }

    @Override
    public void removeGroup(List<GroupDbo> groups, GroupDbo group) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                GroupDbo sel = groups.get(i);
                // Unlike onGroupChecked, this matches by id. It edits the caller's list, which is
                // the presenter's own selection only when the caller passes getSelectedGroups.
                if (sel.getId() == group.getId()) {
                    groups.remove(i);
                }
            }
        }
    }

    @Override
    public List<GroupDbo> getSelectedGroups() {
        return selectedGroups;
    }

    @Override
    public void clearSelection() {
        // Nothing is cleared while the listener is null.
        if (selectedGroups != null && listener != null) {
            selectedGroups.clear();
            listener.onFiltersCleared();
        }
    }
}
