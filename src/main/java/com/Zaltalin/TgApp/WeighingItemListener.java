package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

/**
 * Callbacks for weighing items shown in a view.
 */
public interface WeighingItemListener {

    /**
     * Called when a weighing item is clicked.
     *
     * @param view     the clicked view
     * @param weighings the weighing item data
     * @param unit     the weight unit used
     */
    void onItemClicked(View view, Weighings weighings, String unit);

    void onPermissionDenied();

    void release();

    void onFinish();

    void onRefresh();

    /**
     * Handles the result of a permission, settings or screen request, by request code.
     */
    void onRequestResult(int position);

    /**
     * Reports the index of the selected tab.
     */
    void onTabSelected(int index);

}
