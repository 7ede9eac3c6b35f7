/*
 * Drives a multi-check activity filter screen. View events go to an ActivityFilterPresenter model,
 * which answers through the ActivityFilterContract.ActivityFilterView methods. The model's filter
 * list and the set of checked ids can arrive in either order; whichever comes second builds the
 * visible list and shows it. release drops the view and model, after which the other methods do
 * nothing.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.proyecto.mygofit.R;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterPresenterImpl implements FilterPresenter, ActivityFilterContract.ActivityFilterView
{
	@Nullable
	private MultiCheckView view;
	@Nullable
	private ActivityFilterContract model;
	@Nullable
	private Set<Integer> checkedIds;
	@Nullable
	private List<MultiCheckActivity> activities;


	public FilterPresenterImpl(MultiCheckView filterView)
	{
		view = filterView;
		model = new ActivityFilterPresenter(this);
	}


	@Override
	public void bindView(View view)
	{
		if (this.view != null && model != null)
		{
			this.view.onViewClick(view);
			this.view.showLoading();
			this.view.hideLoading();
			model.load();
		}
	}


	@Override
	public void release()
	{
		if (view != null) view = null;
		if (model != null) model = null;
	}

	@Override
	public void onChildChecked(boolean isChecked, CheckedExpandableGroup group, int childIndex)
	{
		if (view != null && model != null)
		{
			view.hideEmpty();
			model.onGroupChecked(isChecked, group, childIndex);
		}
	}

	@Override
	public void onButtonClick(int id)
	{
		if (view != null && model != null)
		{
			if (id == R.id.btn_filter)
			{
				// Only the filter button is handled; any other id is ignored.
				view.showGroups(model.getSelectedGroups());
			}
		}
	}

	@Override
	public void onAllToggled(boolean isChecked)
	{
		// Turning the toggle off does nothing; turning it on clears the model's selection.
		if (model != null && isChecked)
		{
			model.clearSelection();
		}
	}

	@Override
	public void setCheckedIds(Set<Integer> checkedIds)
	{
		if (view != null)
		{
			// The ids are stored only while a view is bound, so a call after release is lost.
			this.checkedIds = checkedIds;
			if (activities != null)
			{
				List<MultiCheckActivity> filteredActivities = buildVisibleActivities();
				view.showChildren(filteredActivities);
			}
		}
	}

	@Override
	public void showFilters(List<MultiCheckActivity> filters)
	{
		if (view != null && model != null)
		{
			activities = filters;
			if (checkedIds != null)
			{
				List<MultiCheckActivity> filteredActivities = buildVisibleActivities();
				view.showChildren(filteredActivities);
			}
		}
	}

	// With more than one activity the first is kept whole and only the second is filtered by the checked ids
	@NonNull
	private List<MultiCheckActivity> buildVisibleActivities()
	{
		try
		{
			// Activities after the second are dropped. For [A, B], where B has groups 1, 2 and 3
			// and the checked ids are {2, 5}, the result is [A, B with group 2]; with checked ids
			// {5} it is just [A].
			List<MultiCheckActivity>filteredActivities = new ArrayList<>();
			if (activities.size() > 1)
			{
				filteredActivities.add(activities.get(0));
				addFilteredActivity(filteredActivities, activities.get(1));
			}
			else
			{
				addFilteredActivity(filteredActivities, activities.get(0));
			}
			return filteredActivities;
		}
		catch (Exception e){ Log.e("tg-android", "Generic exception", e); }
		// Reached when building throws, for example on an empty list where get(0) fails; the
		// unfiltered list is then returned.
		return activities;
	}


	/**
	 * Keeps the groups whose id is in checkedIds, in their original order, under a new activity
	 * with the same title; the activity is left out when no group matches.
	 */
	private void addFilteredActivity(List<MultiCheckActivity> filteredActivities, MultiCheckActivity entity)
	{
		List<GroupDbo> groupFiltereds = new ArrayList<>();
		for (GroupDbo obj : entity.getItems())
		{
			if (checkedIds.contains(obj.getId()))
			{
				groupFiltereds.add(obj);
			}
		}
		if (!groupFiltereds.isEmpty()) filteredActivities.add(new MultiCheckActivity(entity.getTitle(), groupFiltereds));
	}

	@Override
	public void onError(String code, @NonNull String message)
	{
		if (view != null) view.showMessage(message);
	}


	@Override
	public void showSelectedGroups(List<GroupDbo> groups)
	{
		if (view != null)
		{
			// Only an empty selection gets a visible reaction; a non-empty one is ignored here.
			if (groups.size() == 0)
			{
				view.showError();
			}
		}
	}


	@Override
	public void onFiltersCleared()
	{
		if (view != null)
		{
			view.showError();
			view.hideError();
		}
	}
}
