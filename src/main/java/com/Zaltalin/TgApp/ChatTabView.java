/*
 * Operations a chat tab screen exposes: building and selecting tabs, tinting selected and
 * unselected tabs, progress display, binding views, reset and refresh; TabCallback reports when
 * tabs are ready.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;

public interface ChatTabView {

    interface TabCallback {

        void onTabsReady();
    }

    void setupTabs();
    void selectTab(int index);
    void setChatListener(ChatFragment.ChatPagerAdapter listener);
    void hideProgress();
    void showProgress();

    void bindViews(View view);
    void tintSelectedTab(TabLayout.Tab tab);
    void tintUnselectedTab(TabLayout.Tab tab);
    void reset();
    void refresh();
}
