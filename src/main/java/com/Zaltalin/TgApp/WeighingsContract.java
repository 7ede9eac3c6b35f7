/*
 * Contract for loading the weighings history, cancelling that load and reading the weight unit
 * label, with results or error text sent to WeighingsListener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface WeighingsContract {

    interface WeighingsListener {
        void onWeighings(ArrayList<Weighings> weighings);
        void onError(String message);
    }

    void loadWeighings(boolean isLoadingBool);
    void cancel();
    String getUnitLabel();
}
