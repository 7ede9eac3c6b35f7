package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * View for the weighings list with total, empty state and loading indicator.
 */
public interface WeighingsListView {

    void setTotal(int total);

    void showWeighing(Weighings weighing);

    void showMarkerMessage(String markerMessage);

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void hideEmptyView();

    void showList();

    void setWeighings(ArrayList<Weighings> list);

    void addInsertView(View insertView);

    void hideList();
}
