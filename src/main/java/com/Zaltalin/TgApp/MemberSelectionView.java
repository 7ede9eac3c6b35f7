/*
 * Methods cover the visibility and state of the two panels, the results (members, search results,
 * empty state, counter), loading indicators, errors, and the step to the interview with a chosen
 * member. isPickerVisible and isChipsVisible let the presenter ask which panel is showing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.List;

/**
 * The member selection screen as MemberSelectionPresenter drives it: the picker is the search
 * panel (name search), the chips panel the card reader panel.
 */
public interface MemberSelectionView {
    void setSearchButtonEnabled(boolean enabled);

    void setCardButtonVisible(boolean visible);

    void refreshCounter();

    void showMembers(List<Member> members);

    void showEmptyState();

    void showAddButton();

    void hideAddButton();

    void showSearchPanel();

    boolean isPickerVisible();

    boolean isChipsVisible();

    void showPicker();

    void showSearchHint();

    void showPickerBusy();

    void showPickerStatus();

    void clearSelectionView();

    void showSearchResults(List<Member> members);

    void openSetupInterview(Member member);

    void showProgress();

    void showLoading();

    void hideLoading();

    void hideEmptyMessage();

    void hideResults();

    void showCardError();

    void showFetchError();
}
