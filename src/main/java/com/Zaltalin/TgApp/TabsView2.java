/*
 * Calls a forms-list screen makes on EvaluationListPresenter: choose a list, open a form, go back
 * and release.
 */
package com.Zaltalin.TgApp;

public interface TabsView2 {

	void start(boolean waterLogVisible, boolean sleepLogVisible);

	void updateButtons(boolean waterLogVisible, boolean sleepLogVisible);

	void openQuestionnaire(int index);

	void release();

	void onBack();

}
