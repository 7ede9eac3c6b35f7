/*
 * Drives a RoutineView from a TagStore, which it creates here as a RoutineFilterPresenter, and
 * also acts as that store's load and fetch callback. loadOptions, setFilters and clearFilters
 * change the store's state and then ask it to load tags, which come back through onTagsLoaded.
 * loadRoutine fetches by name, and its results return through onTagsFetched. Both callbacks check
 * view for null, because release clears view and selector.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainingSelectPresenter implements
		TagStore.TagLoadCallback, TagStore.TagFetchCallback, TrainingSelectContract {
	private RoutineView view;
	private TagStore selector;

	/* ------------------- Constructor ------------------- */
	/**
	 * Constructor for the presenter
	 *
	 * @param view User interface
	 */
	public TrainingSelectPresenter(RoutineView view) {
		this.view = view;
		selector = new RoutineFilterPresenter();
	}

	@Override public void loadOptions(SparseArray<String> nameMap, SparseArray<Set<Integer>> idMap,
	                                  SparseArray<Set<Integer>> extraMap, SparseArray<String> valueMap,
	                                  SparseArray<String> extraNameMap) {

		// The store is restored before loadTags runs, so the loaded tags come from the restored
		// maps.
		selector.restoreAll(nameMap, idMap, extraMap, valueMap, extraNameMap);
		reset();
		selector.loadTags(this);
	}

	@Override public void onTagsLoaded(List<String> list, Map<String, Integer> map, @Nullable String id) {
		if(view != null) {
			view.showGoal(id);

			view.showRoutines(list, map);
		}
	}

	@Override public void release() {
		if(selector != null) {
			selector.clearAll();
			selector = null;
		}
		view = null;
	}

	@Override public void onNext() {
		// When filtering, onNext resets. Otherwise it clears routines while loading, or else
		// refreshes.
		if(view.isFiltering()) {
			reset();

		} else if (view.isLoading()) {
			view.clearRoutines();

		} else {
			view.refresh();
		}
	}

	@Override public void onPrevious() {
		// When not filtering, onPrevious hides loading and shows the empty state instead of
		// resetting.
		if(view.isFiltering()) {
			reset();

		} else {
			view.hideLoading();
			view.showEmpty();
		}
	}

	@Override public void onSave() {
		// While loading, onSave only clears routines. Otherwise it hands the store's five
		// collections to the view and then shows loading.
		if(view.isLoading()) {
			view.clearRoutines();

		} else {
			view.showFilters(selector.getNameMap(), selector.getIdSet(),
					selector.getNames(), selector.getValueMap(), selector.getExtraSet());

			// Show loading.
			view.showLoading();
		}
	}

	@Override public void reset() {
		view.showProgress();

		// Clear old routines.
		view.clearRoutines();
	}

	@Override public void setFilters(Set<Integer> idSet, Set<Integer> extraSet) {
		selector.updateSelection(idSet, extraSet);
		selector.loadTags(this);
		view.clearRoutines();
	}

	@Override public void loadRoutine(String name) {
		selector.fetchTags(name, this);
	}

	@Override public void onTagsFetched(List<String> newRoutines, Map<String, Integer> idMap) {
		if(view != null) {
			view.updateRoutines(newRoutines, idMap);
		}
	}

	@Override public void toggleSelection(int id) {
		if(!selector.isSelected(id)) {
			selector.select(id);
		} else {
			selector.deselect(id);
		}

		view.showSelection(selector.getSelectedIds());
	}

	@Override public void onRemove(int id) {
		reset();
		selector.select(id);
		view.showSelection(selector.getSelectedIds());
		view.showError(selector.getName(id));
	}

	@Override public void onFinish() {
		Set<Integer> idSet = selector.getSelectedIds();
		// An empty selection resets the view's filters instead of passing an empty set to
		// updateSelection.
		if(idSet.isEmpty()) {
			view.resetFilters();

		} else {
			view.updateSelection(idSet);
		}
	}

	@Override public void clearFilters() {
		// Both sets are passed as null, and the tags are then reloaded through onTagsLoaded.
		selector.updateSelection(null,null);
		selector.loadTags(this);
	}
}
