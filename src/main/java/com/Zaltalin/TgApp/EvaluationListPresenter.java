/*
 * Presents a forms screen with three states: a menu (0), the answered-forms list (1) and the
 * pending-forms list (2). start and updateButtons pick the state from two flags, render draws it,
 * and onBack steps from a list back to the menu and then closes the screen. Forms come from the
 * repository's draft callback, which flattens every category into the two lists, and a finished
 * sync triggers another draft load that rebuilds them. release drops the view and repository; the
 * repository callbacks check for null and do nothing after it.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvaluationListPresenter implements
		SurveyContract.CancelListener, SurveyContract.LoadListener,
		SurveyContract.TextListener,
		TabsView2 {

	private FormsListView view;
	private SurveyContract contract;

	private int state;

	private List<HealthScoreQuestionnaire> pendingForms;
	private List<HealthScoreQuestionnaire> answeredForms;

	public EvaluationListPresenter(final Context context, final FormsListView view) {
		this.view = view;
		contract = new HealthScoreRepository(context);

		state = 0;
	}

	@Override
	public void start(final boolean sleepLogEnabled, final boolean waterLogEnabled) {
		// Show the correct list
		if (sleepLogEnabled) {
			// The first flag wins when both are set, and when neither is set the state keeps its
			// previous value.
			state = 1;
		} else if (waterLogEnabled) {
			state = 2;
		}

		contract.load();

		// Register callbacks
		contract.loadUserInfo(this);
		contract.loadDraft(this);
		contract.setSyncListener(this);

		render();
	}

	private void render() {
		if (state == 1) {
			final List<HealthScoreQuestionnaire> forms = (answeredForms != null)
					? answeredForms
					: Collections.emptyList();

			// Before the first draft load the list is null, so an empty list is shown with the
			// flag set to true.
			view.showAnswered(forms, (answeredForms == null));
		} else if (state == 2) {
			final List<HealthScoreQuestionnaire> forms = (pendingForms != null) ? pendingForms
					: Collections.emptyList();

			view.showPending(forms, (pendingForms == null));
		} else {
			view.showMenu();
		}
	}

	@Override
	public void release() {
		if (contract != null) {
			contract.release();
		}

		contract = null;
		view = null;
	}

	@Override
	public void onBack() {
		if (state != 0) {
			state = 0;

			render();
		} else {
			view.closeScreen();
		}
	}

	@Override
	public void updateButtons(final boolean sleepLogEnabled, final boolean waterLogEnabled) {
		if (sleepLogEnabled) {
			state = 1;
		} else if (waterLogEnabled) {
			state = 2;
		}

		render();
	}

	@Override
	public void openQuestionnaire(final int position) {
		view.openQuestionnaire(position);
	}

	@Override
	public void onEvaluationLoaded(final HealthScoreData evaluation) {
		if (view != null) {
			// Create the lists of answered and pending forms
			answeredForms = new ArrayList<HealthScoreQuestionnaire>();
			pendingForms = new ArrayList<HealthScoreQuestionnaire>();

			// The lists are recreated above rather than appended to, so a reload after a sync
			// replaces their previous contents.
			for (final HealthScoreCategory category : evaluation.realmGet$categories()) {
				answeredForms.addAll(category.realmGet$answeredForms());
				pendingForms.addAll(category.realmGet$pendingForms());
			}

			// Render the list
			render();
		}
	}

	@Override
	public void onLoading() {
		if (view != null) {
			view.showDataError();
			view.closeScreen();
		}
	}

	@Override
	public void onSyncFinished() {
		// Update the register using the last evaluation
		if (contract != null) {
			contract.loadDraft(this);
		}
	}

	@Override
	public void onUserInfoLoaded(final String title, final String name) {
		if (view != null) {
			view.showUserInfo(title, name);
		}
	}

}
