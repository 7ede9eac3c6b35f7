package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * View for the weighings list with its progress bar, no-data text and load-more button.
 */
public interface WeighingsListView {

    void scrollToPosition(int position);

    void openWeighing(Weighings weighing);

    void showError(String markerMessage);

    void showProgress();

    void hideProgress();

    void showNoData();

    void hideNoData();

    void showLoadMoreButton();

    void showWeighingList(ArrayList<Weighings> list);

    void setLoadMoreClickListener(View footer);

    void hideLoadMoreButton();
}
