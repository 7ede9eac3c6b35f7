package com.Zaltalin.TgApp;

import android.view.View;

import java.util.Date;

/**
 * Interface to handle date selection.
 */
public interface DateSelectListener {
	/**
	 * canOpenPage tells the handler whether it may navigate.
	 */
	public void onDateClick(View view, Date date, boolean canOpenPage);
}
