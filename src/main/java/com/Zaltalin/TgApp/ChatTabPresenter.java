/*
 * Forwards default-tab selection to the tab view as index 0; after detach the view reference is
 * null and selection does nothing.
 */
package com.Zaltalin.TgApp;

public class ChatTabPresenter implements ChatTabContract {

    private ChatTabView tabsView;

    public ChatTabPresenter(ChatTabView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public void detach() {
        tabsView = null;
    }

    @Override
    public void selectDefaultTab() {
        if (tabsView != null) {
            tabsView.selectTab(0);
        }
    }
}
