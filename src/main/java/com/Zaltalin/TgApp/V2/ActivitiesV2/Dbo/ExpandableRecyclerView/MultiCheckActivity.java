/*
 * Adds no behaviour: the library's MultiCheckExpandableGroup keeps the title, the GroupDbo items
 * and their checked state.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import java.util.List;

/**
 * A section of the activity filter: a title and the groups that can be checked under it.
 */
public class MultiCheckActivity extends MultiCheckExpandableGroup<GroupDbo> {

    public MultiCheckActivity(String title, List<GroupDbo> items) {
        super(title, items);
    }
}
