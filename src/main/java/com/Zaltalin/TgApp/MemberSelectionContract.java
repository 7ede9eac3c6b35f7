/*
 * Operations a member selection screen drives: setup in single or multi mode, search, selecting
 * and removing members, switching mode, and leaving.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

public interface MemberSelectionContract {
	void init(boolean isMultiSelection);
	void destroy();
	void onResume();

	void onAdd();
	void selectMember(Member member);

	void search(String query);
	void onDone();

	void onBack();

	void removeMember(Member member);
	void onSelectionMode();

	void showMembers();
}
