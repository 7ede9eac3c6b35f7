/*
 * Shows a member's weighing history page by page. attachView requests the first 10 records in
 * descending order. Load more requests 10 more, starting at the size of the list already held.
 * onHistoryLoaded shows the list, scrolls toward the end and decides whether load more stays
 * visible. Errors hide the progress and show the message. onDestroy cancels pending requests and
 * drops view and model, after which actions do nothing.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class WeighingsHistoryPresenterImpl implements WeighingHistoryContract.WeighingHistoryCallback, WeighingsHistoryPresenter {

    private WeighingsListView weighingsView;
    private WeighingHistoryContract historyModel;
    // weighings are loaded in pages of 10
    private int offset = 0;

    public WeighingsHistoryPresenterImpl(WeighingsListView view) {
        weighingsView = view;
        historyModel = new WeighingHistoryModel(this);
    }

    @Override
    public void attachView(View view) {
        if (weighingsView != null && historyModel != null) {
            weighingsView.setLoadMoreClickListener(view);
            // showNoData followed by hideNoData leaves the empty state hidden while progress
            // shows.
            weighingsView.showNoData();
            weighingsView.hideNoData();
            weighingsView.showProgress();
            historyModel.loadHistory(false, "desc", "0", "10");
        }
    }

    @Override
    public void onDestroy() {
        if (weighingsView != null) {
            weighingsView = null;
        }
        if (historyModel != null) {
            // cancelRequest is called on the model before dropping it.
            historyModel.cancelRequest();
            historyModel = null;
        }
    }

    @Override
    public void onItemAction(int action, int pos) {
        if (weighingsView != null && historyModel != null) {
            if (action==R.id.btn_load_more) {
                // offset only counts load-more taps in steps of 10 and feeds the button decision.
                // The start index sent to the model is the current list size.
                offset += 10;
                weighingsView.showProgress();
                historyModel.loadHistory(false, "desc", String.valueOf(historyModel.getWeighingList().size()), "10");
            } else if (weighingsView != null && historyModel != null) {
                // Any other action opens the weighing at pos; a pos outside the held list throws.
                weighingsView.openWeighing(historyModel.getWeighingList().get(pos));
            }
        }
    }

    @Override
    public void onHistoryLoaded(WeighingHistory history, ArrayList<Weighings> listWeighings) {
        if (weighingsView != null) {
            weighingsView.hideProgress();
            weighingsView.showWeighingList(listWeighings);
            // With 25 items the list scrolls to position 16, that is size minus 9.
            if (listWeighings.size() > 10) {
                weighingsView.scrollToPosition(listWeighings.size() - 9);
            }
            // With 25 records, the first load more makes offset 10, and 25 minus 10 is 15, so the
            // button stays. A second load more makes 25 minus 20, which is 5, so it hides. With 10
            // or fewer records it is always hidden.
            if (history.getITotalRecords() > 10) {
                if ((history.getITotalRecords() - offset) <= 10) {
                    weighingsView.hideLoadMoreButton();
                } else {
                    weighingsView.showLoadMoreButton();
                }
            } else {
                weighingsView.hideLoadMoreButton();
            }
        }
    }

    @Override
    public void onHistoryError(String message) {
        if (weighingsView != null) {
            // The progress is hidden and the message shown; the list and button keep their last
            // state.
            weighingsView.hideProgress();
            weighingsView.showError(message);
        }
    }
}
