/*
 * Contract for a screen that shows one weighing's details.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

public interface WeighingDetailView {
    void showWeighingFragment(Weighings weighing);

    void bindViews();

    void setupToolbar();

}
