/*
 * Declares the screen calls for routine filtering: routine names with a name-to-id map, loading,
 * progress and empty states, the filter options and the selected ids. isFiltering and isLoading
 * let the presenter query the screen's current state.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The routine filter screen (staff and goal filters of the routines) as TrainingSelectPresenter
 * drives it.
 */
public interface RoutineView {
    void showGoal(@Nullable String message);

    /**
     * idsByName maps each shown name to its routine id, so a name can be turned back into an id.
     */
    void showRoutines(List<String> names, Map<String, Integer> idsByName);

    void updateRoutines(List<String> names, Map<String, Integer> idsByName);

    void clearRoutines();

    boolean isFiltering();

    boolean isLoading();

    void refresh();

    void showProgress();

    void showLoading();

    void hideLoading();

    void showEmpty();

    /**
     * idSet and extraSet may be null, so implementations must cope with either one being absent.
     */
    void showFilters(SparseArray<String> nameMap, @Nullable Set<Integer> idSet, Set<String> names,
                     SparseArray<String> valueMap, @Nullable Set<Integer> extraSet);

    void showSelection(Set<Integer> selectedIds);

    void showError(String name);

    void resetFilters();

    void updateSelection(Set<Integer> selectedIds);
}
