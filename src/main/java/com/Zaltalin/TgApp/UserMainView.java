/*
 * Presentation contract for the user section's main screen. Every method returns void, so callers
 * push data or commands into the view and get nothing back. Many elements come in show and hide
 * pairs, such as the header, the top and bottom menus, and the training, health score, assistant
 * and last-weight items, so visibility is set explicitly each time rather than toggled.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

import java.util.ArrayList;

/**
 * Contrato de presentación para la pantalla principal de la sección de usuario.
 */
public interface UserMainView
{
    // ---------------------------------------------------- MÉTODOS ----------------------------------------------------

    /* Anuncios */
    void showAds(Ads publicity);

    void openWorkout();
    void hideLoading();
    void bindViews(View view);
    void showGenericError();
    void restoreScrollPosition();
    void openSurveyLauncher();

    void showLabel(String label);
    void showValue(String value);
    void showInduction(InductionInformation inductionInformation);

    /* Menú de secciones */
    void showMenuList(ArrayList<MenuV2> menuList);
    void updateMenuList(ArrayList<MenuV2> menuList);
    void showBottomMenu();
    void showMenuItem(MenuV2 item);
    void showHeader();

    /**
     * Takes an ImageCard such as the one SessionPreferences.getUserSummary builds from the stored
     * name, surnames, web name and photo URL.
     */
    void showUserSummary(ImageCard userSummary);

    void showTodayTrainingStatus(String hint);
    void showItem(HealthScoreData item);
    void hideSyncProgress();

    void hideLastWeightItem();
    void showBottomLeftText(String imageUrl);

    void openScoreSurvey(String message);
    void showMessage(String message);
    void hideBottomMenu();
    void openAppOrStore(String title, String subtitle);

    void showLastWeightValues(String message, String actionLabel, String actionDestination);

    void showFlag(String flagTitle, boolean isActive);

    void openClassOpinionSurvey(String label);

    /**
     * The set-click-listener methods take no arguments, so what each click does is decided inside
     * the view.
     */
    void setLastWeightClickListener();
    void showNote(String assessmentMessage);

    void showBottomRightText(String subscription);
    void showSubtitle(String subscriptionStatus);
    void showTag(String subscriptionExpired);

    void showLastWeightCardText(String url);
    void hideHeader();

    void scrollToTop();

    void showTrainingCardText(String status);
    void showBottomMiddleText(String badge);

    void setTrainingClickListener();

    void hideTopMenu();
    void showLastWeightItem();
    void openMonitorListSurvey(String msgError);

    void showSyncProgress();

    void showTitle(String title);

    void setAssistantClickListener();
    void navigateForward();

    void showHealthScoreItem();
    void hideHealthScoreItem();
    void showAssistantItem();
    void hideAssistantItem();
    void showTrainingItem();
    void openPendingQuestionnaires();
    void openHealthScore();

    void openGenericSurvey(String title, String price);

    void hideTrainingItem();
    void showTopMenu();
}
