/*
 * Holds routine names, group and employee indexes that map each filter ID to the routine IDs it
 * covers, the current filters and a set of selected IDs, all in memory. restoreAll must supply the
 * maps before loadTags, fetchTags or getName are used, and updateSelection sets the filters that
 * loadTags applies. loadTags and fetchTags both walk the names in key order, keep one ID per
 * distinct name and return the names sorted with ComparatorUtils. Active filters also yield a
 * label naming the chosen employees or groups, with the logged-in staff's label first.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link TagStore} that keeps its tags and filters in memory.
 */
public class RoutineFilterPresenter implements TagStore {

    /**
     * Changed only by select and deselect; clearAll leaves it as it is.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    /**
     * Read from LOGIN_STAFF, or -1 when absent; the me label is applied only if the employee index
     * has this key.
     */
    private final int loggedStaffId;
    private final String meLabel;

    private SparseArray<String> names;
    private SparseArray<Set<Integer>> groupIndex;
    private SparseArray<String> groupNames;
    /**
     * Null or empty means loadTags does no group filtering.
     */
    private Set<Integer> groupFilter;

    private SparseArray<Set<Integer>> employeeIndex;
    private SparseArray<String> employeeNames;
    private Set<Integer> employeeFilter;

    /**
     * Creates a new instance.
     */
    public RoutineFilterPresenter() {
        SharedPreferences preferences = ClassApplication
                .getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        loggedStaffId = preferences.getInt("ID", -1);

        meLabel = ClassApplication.getAppContext().getString(R.string.training_select_routine_filter_by_me);
    }

    /**
     * Sets {@code nameMap} as the name {@link SparseArray} together with the group and
     * employee mappings.
     *
     * @param nameMap       The name map
     * @param groupIndex    The group index mapping
     * @param employeeIndex The employee index mapping
     * @param groupNames    The group names mapping
     * @param employeeNames The employee names mapping
     */
    @Override
    public void restoreAll(SparseArray<String> nameMap,
                           SparseArray<Set<Integer>> groupIndex,
                           SparseArray<Set<Integer>> employeeIndex,
                           SparseArray<String> groupNames,
                           SparseArray<String> employeeNames) {
        names = nameMap;
        this.groupIndex = groupIndex;
        this.employeeIndex = employeeIndex;
        this.groupNames = groupNames;
        this.employeeNames = employeeNames;

        //If the logged in Staff is in the employee index, name them with the "me" label
        if (employeeIndex.get(loggedStaffId, null) != null) {
            // The stored array is the caller's own object, so this rename changes it in place for
            // every holder.
            this.employeeNames.put(loggedStaffId, meLabel);
        }
    }

    @Override
    public Set<Integer> getSelectedIds() {
        // Read-only view over the live set, so later select and deselect calls show through it.
        return Collections.unmodifiableSet(selectedIds);
    }

    @Override
    public boolean isSelected(int id) {
        return selectedIds.contains(id);
    }

    @Override
    public void select(int id) {
        selectedIds.add(id);
    }

    @Override
    public void deselect(int id) {
        selectedIds.remove(id);
    }

    @Override
    public void clearAll() {
       //Intentionally empty
    }

    @Override
    public String getName(int id) {
        return names.get(id);
    }

    @Override
    public Set<String> getNames() {
        // Returns only the me label, whatever names were restored.
        return Collections.singleton(meLabel);
    }

    @NonNull
    @Override
    public SparseArray<String> getNameMap() {
        return employeeNames;
    }

    @Nullable
    @Override
    public Set<Integer> getIdSet() {
        return employeeFilter;
    }

    @NonNull
    @Override
    public SparseArray<String> getValueMap() {
        return groupNames;
    }

    @Nullable
    @Override
    public Set<Integer> getExtraSet() {
        return groupFilter;
    }

    @Override
    public void updateSelection(@Nullable Set<Integer> employeeFilter,
                                @Nullable Set<Integer> groupFilter) {
        this.employeeFilter = employeeFilter;
        this.groupFilter = groupFilter;
    }

    @Override
    public void loadTags(TagLoadCallback callback) {
        // A null or empty filter turns that filter off; when both are active, a routine must match
        // both.
        boolean isEmployeeFilter = employeeFilter != null && !employeeFilter.isEmpty();
        boolean isGroupFilter = groupFilter != null && !groupFilter.isEmpty();

        Map<String, Integer> myIdMap = new HashMap<>();
        List<String> activeTags = new ArrayList<>();
        int i = 0;
        while (i < names.size()){
            int index = names.keyAt(i);
            String tag = names.valueAt(i);
            // The first ID seen for a name wins, and keys are walked in ascending order: names {3:
            // Leg, 7: Leg} give Leg -> 3. With employeeFilter {5} and employeeIndex 5 -> {3, 9},
            // routine 3 passes and routine 7 is skipped.
            if (!myIdMap.containsKey(tag)
                    && (!isEmployeeFilter || matchesAny(employeeFilter, employeeIndex, index))
                    && (!isGroupFilter || matchesAny(groupFilter, groupIndex, index))) {
                myIdMap.put(tag, index);
                activeTags.add(tag);
            }
            i++;
        }
        Collections.sort(activeTags, ComparatorUtils.stringComparator());
        // The label is null when neither filter is active.
        callback.onTagsLoaded(activeTags, myIdMap,
                buildFilterLabel(isEmployeeFilter, isGroupFilter));
    }

    @Override
    public void fetchTags(String hint, TagFetchCallback callback) {
        Map<String, Integer> idMap = new HashMap<>();
        List<String> tags = new ArrayList<>();
        int i = 0;
        while (i < names.size()) {
            String tag = names.valueAt(i);
            int memberId = names.keyAt(i);
            // Case-insensitive substring match on the trimmed hint, so a blank hint matches every
            // name; the hint must be non-null.
            boolean accepted = tag.toLowerCase().contains(hint.trim().toLowerCase());
            boolean isAbsent = !idMap.containsKey(tag);
            if (accepted && isAbsent) {
                idMap.put(tag, memberId);
                tags.add(tag);
            }
            i++;
        }
        Collections.sort(tags, ComparatorUtils.stringComparator());
        callback.onTagsFetched(tags, idMap);
    }

    /**
     * Returns whether any of the {@code ids} maps to a set that contains {@code index}.
     *
     * @param ids    The IDs {@link Set}
     * @param values The mappings {@link SparseArray}
     * @param index  The looked up index
     * @return Whether a match was found
     */
    private boolean matchesAny(Set<Integer> ids, SparseArray<Set<Integer>> values, int index) {
        for (Integer tagId : ids) {
            // Filter IDs missing from the index are skipped and do not end the search.
            Set<Integer> engaged = values.get(tagId, null);
            if (engaged != null && engaged.contains(index)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private String buildFilterLabel(boolean byEmployee, boolean byGroup) {
        if (byEmployee && byGroup) {
            Context context = ClassApplication.getAppContext();
            return context.getString(R.string.filter_by_employee_and_group);
        } else if (byEmployee || byGroup) {
            List<String> labels = new ArrayList<>();
            if(byEmployee){
                for (int id : employeeFilter) {
                    labels.add(employeeNames.get(id));
                }
            }else{
                for (int id : groupFilter) {
                    labels.add(groupNames.get(id));
                }
            }
            // Puts the me label first and sorts the others case-insensitively; for example Zoe,
            // me, ana becomes me, ana, Zoe.
            Collections.sort(labels, new Comparator<String>() {
                private int compareLabels(String lhs, String rhs){
                    if(lhs.equalsIgnoreCase(rhs)){
                        return 0;
                    }

                    if (meLabel.equalsIgnoreCase(lhs)) {
                        return -1;
                    }
                    if (meLabel.equalsIgnoreCase(rhs)) {
                        return  1;
                    }

                    return lhs.compareToIgnoreCase(rhs);
                }

                @Override
                public int compare(String objA, String objB) {
                    return compareLabels(objA, objB);
                }
            });
            StringBuilder output = new StringBuilder();
            Iterator<String> iterator = labels.iterator();
            while (iterator.hasNext()) {
                String label = iterator.next();
                output.append(label);
                if (iterator.hasNext()) {
                    output.append(", ");
                }
            }
            return output.toString();
        }

        return null;
    }
}
