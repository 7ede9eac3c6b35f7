/*
 * Declares the filter presenter's operations: loading the filter sections, toggling and removing
 * selected groups, and clearing the selection.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

public interface ActivityFilterContract {
    boolean showGroupFilter();

    void load();

    void onGroupChecked(boolean state, CheckedExpandableGroup group, int childIndex);

    void removeGroup(List<GroupDbo> groups, GroupDbo group);

    List<GroupDbo> getSelectedGroups();

    void clearSelection();

    /**
     * The presenter reports built sections, the current selection, a cleared state and load errors
     * to the screen through these callbacks.
     */
    interface ActivityFilterView {
        void showFilters(List<MultiCheckActivity> activities);

        void showSelectedGroups(List<GroupDbo> groups);

        void onFiltersCleared();

        void onError(String code, String message);
    }
}
