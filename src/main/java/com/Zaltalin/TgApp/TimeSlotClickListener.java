/*
 * Tap callback carrying the tapped view, the chosen slot and the task it belongs to.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

/**
 * Interface to handle time slot selection.
 */
public interface TimeSlotClickListener {
	public void onTimeClick(View view, AvailableTimes timeSlot, Task task);
}
