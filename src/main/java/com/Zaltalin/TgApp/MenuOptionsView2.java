/*
 * Calls the presenter makes on the shortcut screen: title and subtitle, then the show or open call
 * for the chosen option. The methods that take a URL receive the address to show or to open.
 */
package com.Zaltalin.TgApp;

/**
 * The screen that opens one home shortcut: its title and subtitle, and the content of each
 * option id; option 14 shows the booking address it is given, options 12 and 15 open theirs.
 */
public interface MenuOptionsView2 {
	void setTitle(String title);

	void setSubtitle(String subtitle);

	void showTrainingFragment();

	void showActivitiesFragment();

	void showHealthFragment();

	void showChatFragment();

	void showNutritionFragment();

	void showNewsFragment();

	void showQuestionnairesFragment();

	void showMindfulnessFragment();

	void showVideosFragment();

	void showMemberPointsFragment();

	void openSecondaryBookingUrl(String url);

	void showBookingWebFragment(String url);

	void openCapacityUrl(String url);

	void showExercisesRoutine();
}
