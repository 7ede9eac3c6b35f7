package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * View fed by the mindfulness list screen with categories and items.
 */
public interface MindfulnessListView2 {
    void showLoading();

    void showCategories(ArrayList<CategoryItem> arrayList);

    void hideLoading();

    void showMindfulnessList(ArrayList<MindfulnessDetails> arrayList);

    void onViewClicked(View data);
}
