/*
 * Screen that shows the two-item pager data or an error.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface ViewPagerView {
    void applyFonts();

    void showInfo(InfoDataViewPagerType2 info);

    void showError();
}
