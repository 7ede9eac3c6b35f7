/*
 * setMember gives the member to the model, shows it and loads the interview. Either outcome hides
 * loading and shows the level labels with the current level; a failure also shows an error.
 * setPosition changes the level in the model, and saveInterview sends it, moving on to generation
 * setup only on success. release cancels the model's requests and nulls both fields. Only the
 * callbacks check the view, so the other methods must not be called after release.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

/**
 * Interview of a member before generating his routine: reads his exercise level from the backend
 * (TrainingInterviewRepository), lets the staff change it and saves it. release releases the
 * presenter (the screen calls it when destroyed).
 */
public class MemberPresenter implements MemberDetailContract {
	private MemberView view;
	private MemberCardView model;

	public MemberPresenter(MemberView view) {
		this.view = view;
		// The model is created here, not injected.
		model = new TrainingInterviewRepository();
	}

	@Override public void setMember(@NonNull Member member) {
		model.setMember(member);
		view.showMember(member);
		view.showLoading();
		model.fetchInterview(new MemberCardView.LifecycleListener() {
			@Override public void onInterviewLoaded() {
				if (view != null) {
					view.hideLoading();
					view.showItems(model.getLevelLabels(), model.getLevel());
				}
			}

			@Override public void onInterviewLoadFailed() {
				if (view != null) {
					view.hideLoading();
					view.showLoadError();
					// The items are shown even on failure, with whatever level the model holds.
					view.showItems(model.getLevelLabels(), model.getLevel());
				}
			}
		});
	}

	@Override public void release() {
		if (model != null) {
			model.cancelRequests();
			model = null;
		}
		view = null;
	}

	@Override public void onBack() {
		view.closeScreen();
	}

	@Override public void setPosition(int position) {
		model.setLevel(position);
	}

	@Override public void saveInterview() {
		// A save that is still running blocks a second one.
		if (view.isLoading()) {
			return;
		}
		view.showLoading();
		model.submitInterview(new MemberCardView.ActionListener() {
			@Override public void onInterviewSaved() {
				if (view != null) {
					view.hideLoading();
					view.openGenerationSetup(model.getMember());
				}
			}

			@Override public void onInterviewSaveFailed() {
				if (view != null) {
					view.hideLoading();
					view.showSaveError();
				}
			}
		});
	}

	@Override public void deselectMember() {
		view.openMemberSelection();
	}
}
