/*
 * Holds one room row's radio button and tap frame, looked up by id in the row view.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.proyecto.mygofit.R;

public class InputOutputRoomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.radioButton_custom)
    public RadioButton radioButton;
    @BindView(R.id.tap_frame)
    public FrameLayout tabFrame;

    public InputOutputRoomViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means both public fields are usable as soon as the holder
        // exists.
        ButterKnife.bind(this, itemView);
    }
}
