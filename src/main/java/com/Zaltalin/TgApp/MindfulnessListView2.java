/*
 * View contract for a mindfulness list: progress display, category items, detail entries and
 * binding of an item view.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface MindfulnessListView2 {
    void showProgress();

    void showItems(ArrayList<CategoryItem> arrayList);

    void hideProgress();

    void showDetails(ArrayList<MindfulnessDetails> arrayList);

    void bindViews(View itemView);
}
