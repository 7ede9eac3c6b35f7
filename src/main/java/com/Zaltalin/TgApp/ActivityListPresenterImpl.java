/*
 * Mediates between a CalendarDayView and a CalendarListPresenter model. View events start loads on
 * the model, and the model reports back through the CalendarContract3.CalendarView methods. Each
 * of those methods hides the loading indicator before showing data or a message. onDestroy cancels
 * the model and drops both references, after which every method does nothing.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public class ActivityListPresenterImpl implements ActivityListPresenter, CalendarContract3.CalendarView
{
	@Nullable
	private CalendarDayView view;
	@Nullable
	private CalendarContract3 model;


	public ActivityListPresenterImpl(CalendarDayView fragment)
	{
		this.view = fragment;
		this.model = new CalendarListPresenter(this);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		if (this.view != null && model != null)
		{
			this.view.bindViews(view);
			this.view.showLoading();
			// Uses the same arguments as reload, so the first load and a reload request the same
			// data.
			model.loadCalendar("100", "0", "desc");
		}
	}


	@Override
	public void onDestroy()
	{
		if (view != null) view = null;
		if (model != null)
		{
			model.cancel();
			model = null;
		}
	}


	@Override
	public void reload()
	{
		if (view != null && model != null)
		{
			view.showLoading();
			model.loadCalendar("100", "0", "desc");
		}
	}


	@Override
	public void onItemSelected(int position)
	{
		// The details come from the model by list position and are paired with
		// DateUtils2.getDate() and the model's permission.
		if (view != null && model != null)
			view.showDetails(model.getDetailsAt(position), DateUtils2.getDate(), model.getPermission());
	}


	@Override
	public void showCalendar(ArrayList<Selectable3> activities, Permission permission)
	{
		if (view != null)
		{
			view.hideLoading();
			view.showList(activities, permission);
		}
	}


	@Override
	public void onError(String code, String message)
	{
		if (view != null)
		{
			view.hideLoading();
			view.showMessage(message);
		}
	}

	@Override
	public void showEmpty(ArrayList<Selectable3> items, Permission permission)
	{
		if (view != null)
		{
			view.hideLoading();
			view.showList(items, permission);
		}
	}
}
