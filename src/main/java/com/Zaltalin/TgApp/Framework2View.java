/*
 * Screen that shows the second-visit card data and handles its fonts and loading indicator.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface Framework2View {
    void applyFonts();

    void showFramework2(DataInfoFrameworkType1 infoData);

    void hideLoading();
}
