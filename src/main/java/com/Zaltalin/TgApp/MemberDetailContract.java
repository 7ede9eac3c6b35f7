/*
 * Actions for a member detail screen: set the member, choose a position, save its interview,
 * deselect the member, and go back.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

public interface MemberDetailContract {
	void setMember(@NonNull Member member);
	void release();
	void onBack();

	void setPosition(int position);
	void saveInterview();

	void deselectMember();
}
