package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

/**
 * Interface to handle clicks on rows of the tasks list.
 */
public interface TaskClickListener {
	/**
	 * selectedIndex is the row position of item.
	 */
	public void onTaskClick(View view, int selectedIndex, Task item);
}
