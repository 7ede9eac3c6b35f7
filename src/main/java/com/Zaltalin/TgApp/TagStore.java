/*
 * Contract for a store of tags keyed by integer id. Tags are loaded or searched through callbacks
 * that return names plus a name-to-id map, and the store keeps a selection that can be changed,
 * cleared, restored in bulk or replaced.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TagStore
{
    // ---------------------------------------------------- NESTED ----------------------------------------------------
    interface TagLoadCallback
    {
        /**
         * errorMsg may be null, and it is the only nullability this callback declares.
         */
        void onTagsLoaded(List<String> tagNames, Map<String, Integer> tagIdMap, @Nullable String errorMsg);
    }

    interface TagFetchCallback{
        void onTagsFetched(List<String> tagNames, Map<String, Integer> tagIdMap);
    }

    // ---------------------------------------------------- METHODS ----------------------------------------------------
    void loadTags(TagLoadCallback callback);
    void fetchTags(String keyword, TagFetchCallback callback);

    Set<String> getNames();
    /**
     * The name and value maps are declared non-null, while the id and extra sets may be null.
     */
    @NonNull SparseArray<String> getNameMap();
    @Nullable Set<Integer> getIdSet();
    @Nullable Set<Integer> getExtraSet();
    @NonNull SparseArray<String> getValueMap();

    String getName(int tagId);
    boolean isSelected(int tagId);

    void clearAll();
    void select(int tagId);
    void deselect(int tagId);

    void restoreAll( SparseArray<String> nameMap,
                     SparseArray<Set<Integer>> gymTagSet,
                     SparseArray<Set<Integer>> customTagSet,
                     SparseArray<String> valueMap,
                     SparseArray<String> customMap);

    /**
     * Both sets may be null.
     */
    void updateSelection( @Nullable Set<Integer> ids, @Nullable Set<Integer> customIds);

    Set<Integer> getSelectedIds();
}
