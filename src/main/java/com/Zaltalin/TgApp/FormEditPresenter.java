/*
 * Loads one questionnaire item into a form screen and submits it. loadForm shows a progress state
 * and asks the repository for the item, and the item callback fills the screen and reveals save.
 * Saving sends the answers with the fixed id -3, and the outcome callback hides the sending dialog
 * and closes the screen.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.proyecto.mygofit.R;

public class FormEditPresenter implements
		SurveyContract.ItemSelectListener,
		SurveyContract.NavigationListener,
		FormEditView {

	private IpaqView view;
	private SurveyContract contract;

	public FormEditPresenter(final Context context, final IpaqView view) {
		this.view = view;
		contract = new HealthScoreRepository(context);
	}

	@Override
	public void loadForm(final int questionnaireId) {
		if ((view != null) && (contract != null)) {
			view.showSync();
			contract.openItem(questionnaireId, this);
		}
	}

	@Override
	public void release() {
		if (view != null) {
			view = null;
		}

		if (contract != null) {
			contract = null;
		}
	}

	@Override
	public void onViewClick(final int index, final ListPair item) {
		// Only a click whose id is the save button triggers a save; other ids are ignored.
		if ((view != null) && (index == R.id.btn_save)) {
			saveForm(item);
		}
	}

	@Override
	public void saveForm(final ListPair item) {
		if ((view != null) && (contract != null)) {
			view.showSendingDialog();
			contract.sendIpaqAnswers(-3, item, this);
		}
	}

	@Override
	public void onItemSelected(final ListPair item) {
		if (view != null) {
			view.hideSync();
			view.showQuestionnaire(item);
			view.showSave();
		}
	}

	@Override
	public void onItemLoadError() {
		if (view != null) {
			view.hideSync();
			view.showGetDataError();
		}
	}

	@Override
	public void onSave() {
		// Cache clearing and sync depend only on the repository, so they still happen when the
		// view has been released.
		if (contract != null) {
			contract.clearUserInfoCache();

			// The sync is started only if health score is active.
			if (contract.isHealthScoreActive()) {
				contract.startSync();
			}
		}

		if (view != null) {
			view.hideSendingDialog();
			view.closeScreen();
		}
	}

	@Override
	public void onSaveError() {
		if (view != null) {
			view.hideSendingDialog();
			view.showSendError();
			view.closeScreen();
		}
	}

}
