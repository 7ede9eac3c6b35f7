/*
 * Drives the home screen: a refresh asks the model for user info, and the model reports back
 * through the callback methods here. While the model reports the Lopd as unaccepted, these
 * callbacks show only the terms. Otherwise they build the header, menus, ads, induction, health
 * score, daily training and last weight items. Menu selections are routed by option id to in-app
 * screens, booking URLs or external apps, and onDestroy nulls the shared view and model so the
 * guarded methods then do nothing.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class MainMenuPresenter implements MainView2.MainViewCallback, MainView2.MainViewListener, HomeTabPresenter,
	SurveyContract.LoadListener, SurveyContract.CancelListener {
	private UserMainView view;
	private MainView2 model;
	private SurveyContract networkMonitor;
	/**
	 * Apps from the latest accepted menu load; their hashKey values are the menu ids that
	 * findApiId resolves.
	 */
	private List<ExternalApp> externalApps;
	/**
	 * Set by onDailyTrainingAvailable and cleared by alert code 1001; it decides what
	 * showDailyTrainingOption shows.
	 */
	private boolean dailyTrainingActive = false;
	private static final String percentSuffix = "%";

	public MainMenuPresenter(Context context, UserMainView view) {
		this.view = view;
		// The model receives this presenter, so its results come back through the callback methods
		// below.
		this.model = new MainMenuModelImpl(this);
		this.networkMonitor = new HealthScoreRepository(context);
	}

	@Override
	public void onOptionSelected(int position) {
		if (view != null) {
			// Position 1 shows the chat notification entry as menu item 5, with an uppercased
			// title. Any other position, such as 0, shows the sync progress and refreshes.
			if (position == 1) {
				MenuV2 menu = new MenuV2(ClassApplication.getAppContext()
					.getResources().getString(R.string.txt_chat_notification_option)
					.toUpperCase(), 5);
				view.showMenuItem(menu);
			} else {
				view.showSyncProgress();
				refreshData();
			}
		}
	}

	@Override
	public void onDestroy() {
		if (view != null) {
			view = null;
		}
		// Cancels eight kinds of model request before dropping the reference.
		if (model != null) {
			model.cancelUserInfoRequest();
			model.cancelPostAcceptLopdRequest();
			model.cancelLopdAcceptanceRequest();
			model.cancelNotificationPreferenceRequest();
			model.cancelAdsRequest();
			model.cancelLastWeightRequest();
			model.cancelExternalAppRequest();
			model.cancelTrainingSessionRequest();
			model = null;
		}
	}

	@Override
	public void refreshData() {
		if (view != null && model != null) {
			model.fetchUserInfo();
		}
	}

	@Override
	public void checkPendingActions() {
		if (model != null && view != null) {
			// Premium comes first: the model dispatches the survey with this presenter as
			// listener. Failing that, a custom app opens the survey launcher; otherwise nothing
			// happens.
			if (model.isPremium()) {
				model.dispatchSurvey(this);
			} else if (model.isCustomApp()) {
				view.openSurveyLauncher();
			}
		}
	}

	@Override
	public void onMenuItemSelected(MenuV2 menuItem) {
		if (view != null && model != null) {
			// Fixed ids: 13 fetches the external app, 12 shows the secondary booking URL, 14
			// depends on the booking type, 2 opens the workout and 15 shows the capacity URL.
			// Anything else opens the item itself.
			if (menuItem.getIdOption() == 13) {
				model.fetchExternalApp();
			} else if (menuItem.getIdOption() == 12) {
				view.showNote(model.getSecondaryBookingUrl());
			} else if (menuItem.getIdOption() == 14) {
				// Booking types "0" and "4" open the item in the app; any other type hands the
				// booking URL to showTag.
				if (MenuPrefs.getTipoReserva().equals("0") ||
					MenuPrefs.getTipoReserva().equals("4")) {
					view.showMenuItem(menuItem);
				} else {
					view.showTag(model.getBookingUrl());
				}
			} else if (menuItem.getIdOption() == 2) {
				view.openWorkout();
			} else if (menuItem.getIdOption() == 15) {
				view.showValue(MenuPrefs.getUrlControlCapacity());
			} else {
				view.showMenuItem(menuItem);
			}
		}
	}

	@Override
	public void onMenuIdSelected(int id) {
		if (view != null && model != null) {
			// Fixed ids are tested before the external app lookup, so an app whose hashKey equals
			// 2, 12, 13, 14 or 15 takes the fixed branch.
			if (id == 13) {
				model.fetchExternalApp();
			} else if (id == 12) {
				view.showNote(model.getSecondaryBookingUrl());
			} else if (id == 2) {
				view.openWorkout();
			} else if (id == 14) {
				if (MenuPrefs.getTipoReserva().equals("0") ||
					MenuPrefs.getTipoReserva().equals("4")) {
					view.showMenuItem(model.getMenuItem(model.getExternalMenuItems(), id));
				} else {
					view.showTag(model.getBookingUrl());
				}
			} else if (id == 15) {
				view.showValue(MenuPrefs.getUrlControlCapacity());
			} else {
				// An id that matches an external app's hashKey fetches that app's scheme by apiId.
				// Otherwise the id is looked up among the model's external menu items.
				if (!findApiId(externalApps, id).equals("")) {
					model.fetchExternalAppScheme(findApiId(externalApps, id));
				} else {
					view.showMenuItem(model.getMenuItem(model.getExternalMenuItems(), id));
				}
			}
		}
	}

	/**
	 * Returns the apiId of the first held app whose hashKey equals id. It returns an empty string
	 * when nothing matches or no list is held.
	 */
	private String findApiId(List<ExternalApp> externalApps, int id) {
		String apiId = "";
		if (externalApps != null) {
			for (ExternalApp app : this.externalApps) {
				if (id == app.hashKey()) {
					apiId = app.apiId;
					break;
				}
			}
		}
		return apiId;
	}

	@Override
	public void onMenuLoaded(ArrayList<MenuV2> menuItems, ArrayList<MenuV2> menuV2List, List<ExternalApp> externalApps) {
		if (view != null && model != null) {
			view.hideSyncProgress();
			// Until the Lopd is accepted, only the terms are shown: the model's text, or the
			// default terms string when that text is empty. Nothing else on the screen is built.
			if (!model.isLopdAccepted()) {
				if (model.getLopdText().isEmpty()) {
					view.showFlag(ClassApplication.getAppContext()
						.getResources().getString(R.string.terminos_condiciones), true);
				} else {
					view.showFlag(model.getLopdText(), true);
				}
			} else {
				checkPendingActions();
				model.fetchAds();
				view.showHeader();
				view.showUserSummary(model.getUserSummary());
				// The health score repository is registered again on each accepted load while the
				// feature is active.
				if (HealthScorePrefs.isHealthScoreActive()) {
					view.showHealthScoreItem();
					registerNetworkListeners();
				}
				if (model.hasInduction()) {
					// hasActiveMembership reports whether onboarding was answered. If not,
					// navigateForward runs. If it was, the assistant shows only while tasks
					// remain: 2 of 5 done shows it, 5 of 5 does not.
					if (!hasActiveMembership()) {
						view.navigateForward();
					} else if (model.getCompletedTasks() < model.getTotalTasks()) {
						view.showAssistantItem();
						view.showInduction(model.getInductionInformation());
						view.setAssistantClickListener();
					}
				}
				model.fetchTrainingSession();
				if (menuItems.size() > 0) {
					view.showMenuList(menuItems);
					view.showTopMenu();
				}
				// Replaced on every accepted load, even with null, so lookups use only the newest
				// list.
				this.externalApps = externalApps;
				if (externalApps != null && !externalApps.isEmpty()) {
					// The apps are added to the caller's bottom list before its size check, so a
					// list holding only external apps is still shown.
					addExternalApps(menuV2List, externalApps);
				}
				if (menuV2List.size() > 0) {
					view.updateMenuList(menuV2List);
					view.showBottomMenu();
				}
				model.fetchLastWeight();
				view.restoreScrollPosition();
			}
		}
	}

	/**
	 * Each app becomes a menu entry: its hashKey is the id, and its apiId, label and urlPhoto
	 * become the endpoint, title and photo.
	 */
	private void addExternalApps(ArrayList<MenuV2> menuV2List, List<ExternalApp> externalApps) {
		for (ExternalApp app : externalApps) {
			MenuV2 menu = new MenuV2();
			menu.setIdOption(app.hashKey());
			menu.setEndPoint(app.apiId);
			menu.setTitle(app.label);
			menu.setPhoto(app.urlPhoto);
			menuV2List.add(menu);
		}
	}

	@Override
	public void onLopdAcceptanceError(String title, String description) {
		if (view != null) {
			view.hideSyncProgress();
		}
	}

	/**
	 * Load runs before the listeners are registered, and requestSync runs after them, keeping this
	 * order.
	 */
	private void registerNetworkListeners() {
		networkMonitor.load();
		networkMonitor.loadDraft(this);
		networkMonitor.setSyncListener(this);
		networkMonitor.requestSync();
	}

	@Override
	public void onEvaluationLoaded(HealthScoreData model) {
		if (view != null) {
			view.showItem(model);
		}
	}

	@Override
	public void onSyncFinished() {
		if (networkMonitor != null) {
			// Repeats the draft load made before the sync, with this presenter again as listener.
			networkMonitor.loadDraft(this);
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onRetry() {
	}

	@Override
	public void onNoData() {
	}

	@Override
	public void onLoadStart() {
		if (view != null) {
			view.openPendingQuestionnaires();
		}
	}

	@Override
	public void onLoadEnd() {
		if (view != null) {
			view.openHealthScore();
		}
	}

	@Override
	public boolean isFeatureEnabled() {
		if (model != null) {
			return model.hasInduction();
		}
		return true;
	}

	@Override
	public InductionInformation getInductionInformation() {
		if (model != null) {
			return model.getInductionInformation();
		}
		return new InductionInformation();
	}

	@Override
	public void showError() {
		if (view != null) {
			view.navigateForward();
		}
	}

	@Override
	public boolean hasActiveMembership() {
		if (model != null) {
			return model.isOnboardingAnswered();
		}
		return true;
	}

	@Override
	public void onAdsLoaded(Ads ads) {
		if (view != null) {
			view.showAds(ads);
		}
	}

	@Override
	public void startTracking() {
		if (model != null) {
			model.sendNotificationPreference(true);
			model.sendLopdAcceptance();
		}
	}

	@Override
	public void stopTracking() {
		if (model != null) {
			model.postAcceptLopd();
		}
	}

	@Override
	public void onLopdAccepted() {
		if (model != null) {
			// Stores the acceptance and reloads, so the next menu load can take the accepted
			// branch.
			model.saveLopdAccepted();
			view.showSyncProgress();
			refreshData();
		}
	}

	@Override
	public void onComplete() {
		if (view != null) {
			view.hideLoading();
		}
	}

	@Override
	public void onLoading() {
		if (view != null) {
			view.hideSyncProgress();
			view.showGenericError();
		}
	}

	@Override
	public void onWeightLoaded(LastWeight lastWeight, boolean weightIsRegistrable) {
		if ((view != null) && (model != null)) {
			// Four cases. A non-zero weight shows its three values, while zero shows "--" for
			// each. Registrable weights get the register text, and the rest get the history text.
			// Example: 72.5 kg, registrable, shows "72.5" with Kg, %, Kg and the register text; a
			// whole 70 appears as "70.0".
			if (model.isHealthModuleActive()) {
				if (lastWeight.getWeight() != 0d && weightIsRegistrable) {
					view.showLastWeightItem();
					view.showLastWeightValues(String.valueOf(lastWeight.getWeight()),
						String.valueOf(lastWeight.getMassFat()), String.valueOf(lastWeight.getMassMuscle()));
					// Any unit other than exactly "LB" gets Kg labels; the middle value always
					// gets the percent suffix.
					if (model.getMembership().getWeightUnit().equals("LB")) {
						view.showBottomLeftText("LB");
						view.showBottomMiddleText(percentSuffix);
						view.showBottomRightText("LB");
					} else {
						view.showBottomLeftText("Kg");
						view.showBottomMiddleText(percentSuffix);
						view.showBottomRightText("Kg");
					}
					view.showLastWeightCardText(ClassApplication.getAppContext().getResources()
						.getString(R.string.txt_btn_registry_new_weight));
					view.setLastWeightClickListener();
				} else if (lastWeight.getWeight() != 0d && !weightIsRegistrable) {
					view.showLastWeightItem();
					view.showLastWeightValues(String.valueOf(lastWeight.getWeight()),
						String.valueOf(lastWeight.getMassFat()), String.valueOf(lastWeight.getMassMuscle()));
					if (model.getMembership().getWeightUnit().equals("LB")) {
						view.showBottomLeftText("LB");
						view.showBottomMiddleText(percentSuffix);
						view.showBottomRightText("LB");
					} else {
						view.showBottomLeftText("Kg");
						view.showBottomMiddleText(percentSuffix);
						view.showBottomRightText("Kg");
					}
					view.showLastWeightCardText(ClassApplication.getAppContext().getResources()
						.getString(R.string.txt_btn_show_history));
					view.setLastWeightClickListener();
				} else if (lastWeight.getWeight() == 0d && weightIsRegistrable) {
					view.showLastWeightItem();
					view.showLastWeightValues("--", "--", "--");
					view.showLastWeightCardText(ClassApplication.getAppContext().getResources()
						.getString(R.string.txt_btn_registry_new_weight));
					view.setLastWeightClickListener();
				} else {
					view.showLastWeightItem();
					view.showLastWeightValues("--", "--", "--");
					view.showLastWeightCardText(ClassApplication.getAppContext().getResources()
						.getString(R.string.txt_btn_show_history));
					view.setLastWeightClickListener();
				}
			} else {
				// An inactive health module hides the card whatever the weight.
				view.hideLastWeightItem();
			}
		}
	}

	@Override
	public void showWeightStatus() {
		if (view != null && model != null) {
			// The outcome depends only on isBtScaleActive: active shows the analysis title,
			// inactive scrolls to the top. The weight test splits each pair without changing the
			// result.
			if (model.getLastWeight().getWeight() != 0d && model.isBtScaleActive()) {
				view.showSubtitle(model.getAnalysisTitle());
			} else if (model.getLastWeight().getWeight() != 0d && !model.isBtScaleActive()) {
				view.scrollToTop();
			} else if (model.getLastWeight().getWeight() == 0d && model.isBtScaleActive()) {
				view.showSubtitle(model.getAnalysisTitle());
			} else {
				view.scrollToTop();
			}
		}
	}

	@Override
	public void showDailyTrainingOption() {
		if (view != null && model != null) {
			// The daily training option uses the reserved id 1000 only after onDailyTrainingAvailable
			// has marked it active.
			if (dailyTrainingActive) {
				// Id 1000 is the one MenuItemDispatcher maps to the exercises routine.
				MenuV2 menu = new MenuV2(ClassApplication.getAppContext()
					.getResources().getString(R.string.txt_daily_training_option)
					.toUpperCase(), 1000);
				view.showMenuItem(menu);
			} else {
				view.openWorkout();
			}
		}
	}

	@Override
	public void onDailyTrainingAvailable() {
		dailyTrainingActive = true;
		updateDailyTraining();
	}

	@Override
	public void onAlert(String code, String description) {
		// Only alert code 1001 switches daily training off; other codes are ignored.
		if (code.equals("1001")) {
			dailyTrainingActive = false;
			updateDailyTraining();
		}
	}

	/**
	 * Does nothing once onDestroy has cleared the view or the model.
	 */
	private void updateDailyTraining() {
		if (view == null || model == null) {
			return;
		}
		view.showTrainingItem();
		// An objective of exactly one space counts as none: members who can assign a workout see
		// "--", and for others the item is hidden. Any other objective is shown as it is, and the
		// click listener is set in every case.
		if (model.getTrainingObjective().equals(" ")) {
			if (model.canMemberAssignWorkout()) {
				view.showTodayTrainingStatus("--");
			} else {
				view.hideTrainingItem();
			}
		} else {
			view.showTodayTrainingStatus(model.getTrainingObjective());
		}
		view.setTrainingClickListener();
	}

	@Override
	public void onUrl(String url) {
		if (view != null) {
			view.showLabel(url);
		}
	}

	@Override
	public void onMessage(String description) {
		if (view != null) {
			view.showMessage(description);
		}
	}

	@Override
	public void openAppOrStore(String title, String description) {
		if (view != null) {
			view.openAppOrStore(title, description);
		}
	}

	@Override
	public void onOpenUrl(String url) {
		// Hands the URL to showMessage, the same view call onMessage uses.
		if (view != null) {
			view.showMessage(url);
		}
	}

	@Override
	public void openScoreSurvey(String title) {
		if (view != null) {
			view.openScoreSurvey(title);
		}
	}

	@Override
	public void openClassOpinionSurvey(String title) {
		if (view != null) {
			view.openClassOpinionSurvey(title);
		}
	}

	@Override
	public void openGenericSurvey(String title, String description) {
		if (view != null) {
			view.openGenericSurvey(title, description);
		}
	}

	@Override
	public void openMonitorListSurvey(String title) {
		if (view != null) {
			view.openMonitorListSurvey(title);
		}
	}
}
