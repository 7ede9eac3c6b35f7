/*
 * Operations for a routine selection screen: loading option maps and a routine by name, toggling
 * and removing ids, applying or clearing filters, and next, previous, save and finish navigation.
 */
package com.Zaltalin.TgApp;

import android.util.SparseArray;

import java.util.Set;

public interface TrainingSelectContract {
	void release();

	void onNext();
	void onRemove(int id);
	void reset();

	void setFilters(Set<Integer> selectedIds, Set<Integer> selectedExtra);
	void onSave();

	void loadOptions(SparseArray<String> nameMap, SparseArray<Set<Integer>> idMap, SparseArray<Set<Integer>> extraMap, SparseArray<String> valueMap, SparseArray<String> extraNameMap);
	void loadRoutine(String name);
	void onPrevious();

	void onFinish();
	void toggleSelection(int id);
	void clearFilters();
}
