package com.Zaltalin.TgApp;

public interface FormEditView {

	/**
	 * The int is treated as a view resource id.
	 */
	void onButtonClick(int resId);

	void onItemClick(int resId, ListPair data);

	void showForm(ListPair data);

	void hideForm();
}
