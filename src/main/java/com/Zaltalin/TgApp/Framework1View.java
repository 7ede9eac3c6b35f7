/*
 * Screen that shows the first-visit card data and handles its fonts and loading indicator.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface Framework1View {
    void applyFonts();

    void showFramework1(DataInfoFrameworkType1 infoData);

    void hideLoading();
}
