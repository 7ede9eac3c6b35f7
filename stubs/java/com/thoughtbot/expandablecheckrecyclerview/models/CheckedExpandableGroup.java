// Stand-in for thoughtbot expandablecheckrecyclerview's CheckedExpandableGroup (1.4 not served): a group that remembers which children are checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcelable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.Arrays;
import java.util.List;

public abstract class CheckedExpandableGroup<T extends Parcelable> extends ExpandableGroup<T> {
    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List<T> items) {
        super(title, items);
        // A null item list gives a group with no children here; the library sizes the array from
        // items.size() and so throws on null.
        selectedChildren = new boolean[items == null ? 0 : items.size()];
    }

    public void checkChild(int childIndex) {
        selectedChildren[childIndex] = true;
    }

    public void unCheckChild(int childIndex) {
        selectedChildren[childIndex] = false;
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void clearSelections() {
        Arrays.fill(selectedChildren, false);
    }

    // Applies a click on the child at childIndex that left it checked or not.
    public abstract void onChildClicked(int childIndex, boolean checked);
}
