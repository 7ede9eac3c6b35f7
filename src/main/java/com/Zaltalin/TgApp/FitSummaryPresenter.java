/*
 * Presenter contract for the daily fitness summary screen. It joins lifecycle and refresh calls
 * with the dialog, last-sync and fitness read callbacks, so one object handles every result.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;

import java.util.Date;

public interface FitSummaryPresenter extends DialogFragmentQuestionType4.Listener, LastSyncDateListener, FitClient.ActivityReadCallback,
        FitClient.SleepReadCallback, FitClient.SyncFinishListener, FitClient.SessionReadCallback {
    void onViewsBound(Bundle savedInstanceState);

    void onResume();

    void onDestroy();

    void onRefresh();

    /**
     * Carga los datos de Fit del dia seleccionado.
     *
     * @param date fecha seleccionada
     */
    void loadDay(Date date);

    void onPause();

    void resetView();
}
