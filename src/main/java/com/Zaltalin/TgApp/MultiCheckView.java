/*
 * Operations a presenter calls on the expandable multi-check list: show groups and children,
 * toggle loading, error and empty states, and apply selection, expanded and enabled states, each
 * wrapped in a SelectionStates holder.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.GroupDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;

import java.util.List;

public interface MultiCheckView {
    void clearList();
    void showGroups(List<GroupDbo> groups);
    void showMessage(String message);
    void hideLoading();
    void showError();
    void showSelectedIds(SelectionStates.SelectedIds state);
    void onViewClick(View v);
    void hideError();
    void showExpandedState(SelectionStates.ExpandedFlag state);
    void showEmpty();
    void showEnabledState(SelectionStates.EnabledFlag state);
    void showChildren(List<MultiCheckActivity> children);
    void hideEmpty();
    void showLoading();
}
