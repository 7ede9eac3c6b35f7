/*
 * Declares a screen showing a user's name, subtitle and photo above a list of ListItem rows, with
 * loading and message-container states and view binding from a root View.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

public interface TextListView {
    void setupToolbar();

    void applyStyles();

    void showLoading();

    void showUserName(String title);

    void showSubtitle(String subtitle);

    void hideLoading();

    void showUserPhoto(String message);

    void hideMessage();

    void showItems(ArrayList<ListItem> items);

    void bindViews(View view);

    void showMessageContainer();
}
