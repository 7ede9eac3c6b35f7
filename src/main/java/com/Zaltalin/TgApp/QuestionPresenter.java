/*
 * Runs a paged questionnaire: loadQuestionnaire asks the repository for user info and the form's
 * pages, and onPageSelected records the page count and version and shows the content. Page moves
 * keep the navigation buttons in step. Whenever the page changes or the form is submitted, the
 * visible page's answer is first folded into answers, keyed by page index. Submitting sends only
 * when some draft has changes, and the save callbacks close the screen.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.SparseArray;

public class QuestionPresenter implements
					SurveyContract.PageSelectListener,
					SurveyContract.TextListener,
					SurveyContract.NavigationListener,
					PagerView2 {

	private int currentPage = 0;
	private int questionCount = 0;
	private QuestionView view;
	private SurveyContract contract;
	private SparseArray<QuestionnaireDraft> answers;

	private String formName;
	private String formTitle;

	private int formId;
	private int formVersion;

	public QuestionPresenter(final Context context, final QuestionView view) {
		this.view = view;

		contract = new HealthScoreRepository(context);
		answers = new SparseArray<QuestionnaireDraft>();
	}

	@Override
	public void loadQuestionnaire(final int form) {
		formId = form;

		contract.load();
		view.showLoading();
		contract.loadUserInfo(this);

		// Form -3 is handed to the view's IPAQ path, and no page content is requested here.
		if (form == -3) {
			view.openIpaqQuestionnaire(form);
		} else {
			// Load page contents
			contract.openPage(form, this);
		}
	}

	@Override
	public void release() {
		// Dispose data
		if (contract != null) {
			contract.release();
		}

		// Clear references
		contract = null;
		view = null;
	}

	@Override
	public void submitAndClose() {
		// When no questions are loaded, the screen is closed and nothing is sent.
		if (questionCount == 0) {
			view.closeScreen();
		} else {
			view.hideKeyboard();
			saveCurrentAnswer();

			if (hasAnswers()) {
				view.showSendingDialog();

				contract.sendAnswers(formId, formVersion, answers, this);
			} else {
				view.closeScreen();
			}
		}
	}

	private boolean hasAnswers() {
		for (int index = 0; index < answers.size(); index++) {
			if (answers.valueAt(index).hasChanges()) {
				return true;
			}
		}

		return false;
	}

	private void goToPage(final int pageNumber) {
		view.hideKeyboard();
		// Saving before currentPage changes stores the answer under the page being left; no bounds
		// check is made on pageNumber.
		saveCurrentAnswer();

		currentPage = pageNumber;
		updateNavigation();
		view.setPageIndex(currentPage);
	}

	private void saveCurrentAnswer() {
		final QuestionnaireDraft answer = view.getQuestionAnswer(currentPage);

		if (answer != null) {
			// A page visited twice keeps its first draft object and merges later edits into it
			// through copyEditedFrom.
			final QuestionnaireDraft currentAnswer = answers.get(currentPage, null);

			if (currentAnswer != null) {
				currentAnswer.copyEditedFrom(answer);
			} else {
				answers.put(currentPage, answer);
			}
		}
	}

	@Override
	public void goToNextPage() {
		goToPage(currentPage + 1);
	}

	@Override
	public void goToPreviousPage() {
		goToPage(currentPage - 1);
	}

	@Override
	public void finishQuestionnaire() {
		submitAndClose();
	}

	@Override
	public void setCurrentPage(final int pageNumber) {
		goToPage(pageNumber);
	}

	@Override
	public void selectPage(final int index) {
		// Navigate to the new page
		view.hideKeyboard();
		saveCurrentAnswer();

		currentPage = index;
		updateNavigation();
	}

	@Override
	public QuestionnaireDraft getAnswer(final int index) {
		return answers.get(index, null);
	}

	/**
	 * With 3 questions, page 0 hides back and submit and shows next, while page 2 shows back and
	 * submit and hides next.
	 */
	private void updateNavigation() {
		view.setBackVisible(hasPrevious());      // Show or hide the previous page button
		view.setNextVisible(hasNext());        // Show or hide the next page button
		view.setSubmitVisible(!hasNext());    // Show or hide the submit answers button
	}

	private boolean hasNext() {
		return (currentPage < (questionCount - 1));
	}

	private boolean hasPrevious() {
		return (currentPage > 0);
	}

	@Override
	public void onUserInfoLoaded(final String title, final String name) {
		if (view != null) {
			formTitle = title;
			formName = name;
		}
	}

	@Override
	public void onPageSelected(final SectionGroup group) {
		if (view != null) {
			view.hideLoading();

			// Display the question contents
			formVersion = group.position;
			questionCount = group.sections.size();

			// formTitle and formName hold whatever onUserInfoLoaded has stored by now, or null if
			// it has not run yet.
			view.showQuestion(formTitle, formName, group, currentPage);
			updateNavigation();
		}
	}

	@Override
	public void onPageLoadError() {
		if (view != null) {
			view.hideLoading();

			view.showLoadError();
			view.closeScreen();
		}
	}

	@Override
	public void onSave() {
		if ((view != null) && (contract != null)) {
			contract.clearUserInfoCache();

			if (contract.isHealthScoreActive()) {
				contract.startSync();
			}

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
