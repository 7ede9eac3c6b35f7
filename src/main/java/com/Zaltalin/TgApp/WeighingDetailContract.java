package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

/**
 * Contract for the weighing detail viewing operations.
 */
public interface WeighingDetailContract {

    /** Open and display the weighing detail data. */
    void showWeighing(Weighings weighings);

    /** Clears the view reference. */
    void release();
}
