/*
 * Adapts the checkable expandable list library to the activity filter. Group rows inflate
 * item_filter_group_activities_v2 into a HeaderViewHolder, and child rows inflate
 * item_filter_check_activities_v2 into a MultiCheckViewHolder. Both holders get the adapter's
 * Context. The library handles expansion and check state; this class only creates holders and
 * binds text.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler.HeaderViewHolder;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler.MultiCheckViewHolder;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.proyecto.mygofit.R;
import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Expandable list of the activity filter: one header per section, one checkable row per group.
 */
public class ExpandableGroupAdapter extends CheckableChildRecyclerViewAdapter<HeaderViewHolder, MultiCheckViewHolder> {
    private final Context context;

    public ExpandableGroupAdapter(Context context, List<MultiCheckActivity> groups) {
        // The groups list goes to the library superclass, which maps flat positions to groups and
        // children.
        super(groups);
        this.context = context;
    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_group_activities_v2, parent, false);
        return new HeaderViewHolder(context, view);
    }

    @Override
    public void onBindGroupViewHolder(HeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bindGroup(group);
    }

    @Override
    public MultiCheckViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_check_activities_v2, parent, false);
        return new MultiCheckViewHolder(context, view);
    }

    @Override
    public void onBindCheckChildViewHolder(MultiCheckViewHolder holder, int flatPosition, CheckedExpandableGroup group, int childIndex) {
        // The cast requires every child of a group to be a GroupDbo; any other item type throws
        // ClassCastException.
        GroupDbo item = (GroupDbo) group.getItems().get(childIndex);
        holder.bindText(item.getName());
    }
}
