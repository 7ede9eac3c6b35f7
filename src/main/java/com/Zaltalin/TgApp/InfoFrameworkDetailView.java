/*
 * Screen contract for showing one DataInfoFrameworkType1 record with its fonts and loading state.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface InfoFrameworkDetailView {
    void applyFonts();

    void showInfo(DataInfoFrameworkType1 info);

    void hideLoading();

}
