/*
 * Lists routines by their description and reports taps and long presses on a row to the
 * OnRoutineSelectedListener. updateRoutines sorts the new list in place, diffs it against the
 * current list and dispatches the changes. At click time a holder reads the routine at its adapter
 * position from whichever list the last update installed.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ListDiffCallback;
import com.proyecto.mygofit.R;

import java.util.Collections;
import java.util.List;

public class SearchedRoutinesAdapter extends RecyclerView.Adapter<SearchedRoutinesAdapter.SearchedRoutineViewHolder> {

    private final Context context;
    private final OnRoutineSelectedListener listener;
    /**
     * This list is never null. It starts empty and is replaced only by updateRoutines.
     */
    private List<Routine> routines;

    public SearchedRoutinesAdapter(Context context, OnRoutineSelectedListener listener) {
        this.listener = listener;
        this.context = context;
        routines = Collections.emptyList();
    }

    public void updateRoutines(@NonNull List<Routine> newRoutines) {
        // Sorts in place by Routine's natural order. The adapter then keeps this same list object.
        Collections.sort(newRoutines);
        // The old list is diffed before the field changes, so notifications from dispatchUpdatesTo
        // bind against the new list.
        ListDiffCallback<Routine> diffCallback = new ListDiffCallback<>(routines, newRoutines);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        routines = newRoutines;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public SearchedRoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRoutineViewHolder(parent, viewType);
    }

    public SearchedRoutineViewHolder createRoutineViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_searched_text row layout as the activities adapter, so the view ids
        // are tv_item_text and container_item.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_searched_text, parent, false);
        return new SearchedRoutineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchedRoutineViewHolder holder, int position) {
        bindRoutineViewHolder(holder, position);
    }

    public void bindRoutineViewHolder(SearchedRoutineViewHolder holder, int position) {
        holder.bindRoutine(routines.get(position));
    }

    @Override
    public int getItemCount() {
        return routines.size();
    }

    public interface OnRoutineSelectedListener {
        void onRoutineSelected(Routine routine);
        void onRoutineLongSelected(Routine routine);
    }

    public class SearchedRoutineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_text)
        TextView tv_item_text;

        public SearchedRoutineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is set once, when the holder is created.
            AppUtils.applyTradeGothic(context, tv_item_text);
        }

        @OnLongClick(R.id.container_item)
        public boolean onRoutineLongClick() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onRoutineLongSelected(routines.get(position));
            }
            // Returns true even when the row has no position, so the press counts as consumed and
            // Android does not also deliver a plain click.
            return true;
        }

        @OnClick(R.id.container_item)
        public void onClick() {
            // Example: after updateRoutines sorts three routines, tapping the second row passes
            // routines.get(1), which is the second routine in sorted order.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onRoutineSelected(routines.get(position));
            }
        }

        public void bindRoutine(Routine routine) {
            // Only the description is shown, but the whole Routine is passed to the listener on
            // click.
            tv_item_text.setText(routine.description);
        }
    }
}
