/*
 * Gives DiffUtil the sizes of both lists and compares the items at two positions with equals.
 * Because identity and content use the same test, an item whose equals differs counts as removed
 * and inserted, never as changed.
 */
package com.Zaltalin.TgApp;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Diff between an old and a new list of items; an item is the same, with the same content, when
 * it equals the other.
 */
public class ListDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> oldItems;
    private final List<T> newItems;

    public ListDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks this for pairs that passed areItemsTheSame, so with this equals it
        // returns true.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
