/*
 * Contract for the weighing history list: attach, teardown, and item or load-more actions.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface WeighingsHistoryPresenter {
    void attachView(View view);

    void onDestroy();

    void onItemAction(int action, int pos);
}
