/*
 * Screen driven by EvaluationListPresenter; in both show methods the boolean is true while that
 * list has not loaded yet.
 */
package com.Zaltalin.TgApp;

import java.util.List;

public interface FormsListView {

	void showPending(List<HealthScoreQuestionnaire> forms, boolean showError);

	void showAnswered(List<HealthScoreQuestionnaire> forms, boolean showError);

	void closeScreen();
	void showMenu();
	void showDataError();
	void showUserInfo(String title, String name);
	void openQuestionnaire(int code);

}
