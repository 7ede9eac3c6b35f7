/*
 * Shows a list of AttendanceRow items as room capacity cards in a RecyclerView and passes taps on
 * a card to an optional listener. Items come from BaseListAdapter's getItems and are cast to
 * AttendanceRow, so the list must hold only that type. onCreateViewHolder inflates a card and
 * attaches its click handler once, and onBindViewHolder fills the card from the row at that
 * position. viewType is ignored, so every item uses the same layout.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.AttendanceRow;
import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BaseViewHolder;
import com.proyecto.mygofit.R;

public class CapacityRoomAdapter extends BaseListAdapter {
    private OnRoomClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRoomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoomViewHolder((CapacityRoomViewHolder) holder, position);
    }

    public CapacityRoomAdapter(Context context) {
        super(context);
    }

    public CapacityRoomViewHolder createRoomViewHolder(ViewGroup parent, int viewType) {
        // The click handler is attached once when the holder is created, not on every bind. It
        // looks up the position at tap time through getAdapterPosition, so it still points at the
        // right row after items move.
        final CapacityRoomViewHolder holder = inflateItemView(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is returned while the holder is not tied to an item, for example
                // after its row was removed; such taps are dropped instead of reading a stale
                // index.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    // Taps are ignored until setOnRoomClickListener has been called.
                    listener.onRoomClick((AttendanceRow) getItems().get(position));
                }
            }
        });
        return holder;
    }

    public void bindRoomViewHolder(CapacityRoomViewHolder holder, int position) {
        holder.bind((AttendanceRow) getItems().get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so the view shows no cards instead of failing.
        return getItems() != null ? getItems().size() : 0;
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        this.listener = listener;
    }

    private CapacityRoomViewHolder inflateItemView(ViewGroup parent) {
        View view = getInflater().inflate(R.layout.item_room_capacity_fragment_v2, parent, false);
        return new CapacityRoomViewHolder(view);
    }

    /**
     * Holds the five text views of one capacity card; applyTypeface in the constructor uses them,
     * so they must already be set when it runs.
     */
    static class CapacityRoomViewHolder extends BaseViewHolder<AttendanceRow> {
        @BindView(R.id.textview_item_room_capacity_time)
        TextView timeTextView;
        @BindView(R.id.textview_item_room_capacity_room_name)
        TextView roomNameTextView;
        @BindView(R.id.textview_item_room_capacity_number)
        TextView capacityNumberTextView;
        @BindView(R.id.textview_item_room_capacity_people)
        TextView peopleTextView;
        @BindView(R.id.textview_item_room_capacity_staff_name)
        TextView activitySavedByTextView;

        CapacityRoomViewHolder(View itemView) {
            super(itemView);
            applyTypeface();
        }

        @Override
        public void bind(AttendanceRow row, int position) {
            // Only time, room name, attendance and monitor name come from the row; peopleTextView
            // keeps its layout text and position is unused. Attendance is turned into text, so 12
            // shows as "12".
            timeTextView.setText(row.getTime());
            roomNameTextView.setText(row.getRoomName());
            capacityNumberTextView.setText(String.valueOf(row.getAttendance()));
            // getMonitorName must not return null. An empty name hides the line with GONE, so it
            // takes no space. Both branches set visibility, because a recycled card would
            // otherwise keep the previous row's state.
            if (!row.getMonitorName().isEmpty()) {
                String monitorName = row.getMonitorName();
                activitySavedByTextView.setVisibility(View.VISIBLE);
                activitySavedByTextView.setText(monitorName);
            } else {
                activitySavedByTextView.setVisibility(View.GONE);
            }
        }

        /**
         * Applies the same typeface to all five text views, including peopleTextView, which bind
         * never fills.
         */
        private void applyTypeface() {
            AppUtils.applyTradeGothic(itemView.getContext(), timeTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), roomNameTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), capacityNumberTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), peopleTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), activitySavedByTextView);
        }
    }

    /**
     * Receives the AttendanceRow of the tapped card; register it through setOnRoomClickListener.
     */
    public interface OnRoomClickListener {
        void onRoomClick(AttendanceRow row);
    }
}
