// Stand-in for thoughtbot expandablecheckrecyclerview's MultiCheckExpandableGroup (1.4 not served): any number of children may be checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import android.os.Parcelable;

import java.util.List;

public class MultiCheckExpandableGroup<T extends Parcelable> extends CheckedExpandableGroup<T> {

    public MultiCheckExpandableGroup(String title, List<T> items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        if (checked) checkChild(childIndex);
        else unCheckChild(childIndex);
    }
}
