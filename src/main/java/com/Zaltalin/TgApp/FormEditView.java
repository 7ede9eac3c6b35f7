package com.Zaltalin.TgApp;

public interface FormEditView {

	/**
	 * The int is the questionnaire id the screen was opened with.
	 */
	void loadForm(int questionnaireId);

	void onViewClick(int resId, ListPair data);

	void saveForm(ListPair data);

	void release();
}
