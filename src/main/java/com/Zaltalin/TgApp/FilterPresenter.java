/*
 * Declares the activity filter presenter: binding, release, checkbox and button events, toggling
 * all filters, and setting the checked group ids to show.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.Set;

public interface FilterPresenter
{

	void bindView(View view);

	void release();

	void onChildChecked(boolean isChecked, CheckedExpandableGroup group, int childIndex);

	void onButtonClick(int id);

	void onAllToggled(boolean isChecked);

	void setCheckedIds(Set<Integer> checkedIds);

}
