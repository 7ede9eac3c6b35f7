/*
 * Shows rooms as a single-choice radio list in a RecyclerView and reports the chosen room id to an
 * OnRoomClickListener. selectedPosition is the only selection state: binding checks the radio
 * button at that position, and a click moves it and rebinds the whole list.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter.InputOutputRoomViewHolder;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class RoomRadioAdapter extends RecyclerView.Adapter<InputOutputRoomViewHolder> {

    private ArrayList<Room2> rooms;
    private int selectedPosition = -1;
    private OnRoomClickListener roomClickListener;

    public RoomRadioAdapter(ArrayList<Room2> rooms, OnRoomClickListener listener) {
        this.rooms = rooms;
        this.roomClickListener = listener;
        // -1 means nothing selected; with exactly one room it starts at 0, so that room shows as
        // checked without a click, though the listener is not told.
        this.selectedPosition = (rooms.size() == 1) ? 0 : -1;
    }

    @NonNull
    public InputOutputRoomViewHolder createRoomViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_radio_button_generic, parent, false);
        return new InputOutputRoomViewHolder(view);
    }

    @Override
    @NonNull
    public InputOutputRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRoomViewHolder(parent, viewType);
    }

    public void bindRoomViewHolder(@NonNull InputOutputRoomViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument, so the name and
        // checked state follow the holder's current place in the list.
        holder.radioButton.setText(rooms.get(holder.getAdapterPosition()).getRoomName());
        holder.tabFrame.setOnClickListener(view -> onRoomClicked(holder, view));
        holder.radioButton.setChecked(selectedPosition == holder.getAdapterPosition());
    }

    @Override
    public void onBindViewHolder(@NonNull InputOutputRoomViewHolder holder, int position) {
        bindRoomViewHolder(holder, position);
    }

    private void onRoomClicked(@NonNull InputOutputRoomViewHolder holder, View view) {
        // notifyDataSetChanged rebinds every row so the previously checked button is cleared; for
        // example, clicking row 2 after row 0 leaves only row 2 checked.
        selectedPosition = holder.getAdapterPosition();
        roomClickListener.onRoomClickListener(rooms.get(holder.getAdapterPosition()).getRoomId());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public interface OnRoomClickListener {
        void onRoomClickListener(int selectRoomId);
    }
}
