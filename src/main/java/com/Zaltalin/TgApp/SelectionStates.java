/*
 * Four small holders, each wrapping one value behind a constructor and a getter, so selected ids,
 * a group list, and the expanded and enabled flags can be passed as distinct types to the view
 * methods that take them. The set and the list are kept by reference.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;

import java.util.List;
import java.util.Set;

public class SelectionStates {
    public static class SelectedIds {
        private Set<Integer> selectedIds;
        public SelectedIds(Set<Integer> ids) { selectedIds = ids; }
        public Set<Integer> getSelectedIds() { return selectedIds; }
    }

    public static class ExpandedFlag {
        private boolean expanded;
        public ExpandedFlag(boolean value) { expanded = value; }
        public boolean getExpanded() { return expanded; }
    }

    public static class GroupList {
        private List<GroupDbo> groups;
        public GroupList(List<GroupDbo> value) { groups = value; }
        public List<GroupDbo> getGroups() { return groups; }
    }

    public static class EnabledFlag {
        private boolean enabled;
        public EnabledFlag(boolean value) { enabled = value; }
        public boolean getEnabled() { return enabled; }
    }
}
