/*
 * Shows activity names in a RecyclerView and reports a tapped row as an activity id.
 * updateActivities replaces the name list and a name-to-id map, then animates the change with
 * DiffUtil. Rows display only the name. A click looks that name up in the map and passes the id to
 * the OnActivitySelectedListener. The inner view holder reads the list and the map at click time,
 * so the two must be replaced together.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ListDiffCallback;
import com.proyecto.mygofit.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SearchedActivitiesAdapter extends RecyclerView.Adapter<SearchedActivitiesAdapter.SearchedActivityViewHolder> {

    private final Context context;
    private final OnActivitySelectedListener listener;
    private final ViewStyler textStyleHelper;

    /**
     * This is null until the first updateActivities call, and getItemCount treats that as zero
     * rows.
     */
    private List<String> activityNames;
    /**
     * Maps each displayed name to its id. A click on a row whose name has no entry here is
     * ignored.
     */
    private Map<String, Integer> activityIds;

    public SearchedActivitiesAdapter(Context context, OnActivitySelectedListener listener) {
        this.listener = listener;
        this.context = context;
        textStyleHelper = ActivityUtils.createViewStyler(context);
    }

    public void updateActivities(List<String> newActivityNames, Map<String, Integer> newActivityIds) {
        // On the first call the diff gets an empty old list instead of null.
        if (activityNames == null) activityNames = Collections.emptyList();

        // The diff is computed while activityNames still holds the old list. The fields are
        // replaced before dispatchUpdatesTo, so rows rebound by the resulting notifications read
        // the new names.
        final ListDiffCallback<String> diffCallback = new ListDiffCallback<>(activityNames, newActivityNames);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        activityNames = newActivityNames;
        activityIds = newActivityIds;

        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public SearchedActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createActivityViewHolder(parent, viewType);
    }

    public SearchedActivityViewHolder createActivityViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_searched_text, parent, false);
        return new SearchedActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchedActivityViewHolder holder, int position) {
        bindActivityViewHolder(holder, position);
    }

    public void bindActivityViewHolder(SearchedActivityViewHolder holder, int position) {
        // position indexes activityNames directly, so the list must never change without a
        // matching notification.
        String activityName = activityNames.get(position);
        holder.bindText(activityName);
    }

    @Override
    public int getItemCount() {
        return activityNames != null ? activityNames.size() : 0;
    }

    public interface OnActivitySelectedListener {
        void onActivitySelected(int activityId);
    }

    /**
     * The holder is non-static so it can read the adapter's style helper, lists and listener.
     */
    public class SearchedActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_text)
        TextView tv_item_text;

        public SearchedActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textStyleHelper.applyStyle(tv_item_text);
        }

        @OnClick(R.id.container_item)
        public void onClick() {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the row no longer maps to an item, for example because it was
            // removed, so the click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // Example: with names [Yoga, Spin] and map {Spin=7}, a click on position 1 reports 7.
            // Position 0 finds no id and reports nothing.
            Integer activityId = activityIds.get(activityNames.get(adapterPosition));
            if (activityId == null) return;
            listener.onActivitySelected(activityId);
        }

        public void bindText(String text) {
            tv_item_text.setText(text);
        }
    }
}
