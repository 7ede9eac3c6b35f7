/*
 * View contract for a pager screen that shows an InfoDataViewPagerType1, can hide its third item
 * and reports errors by toast.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface InfoPagerView {
    void applyFonts();

    void showInfo(InfoDataViewPagerType1 info);

    void showErrorToast();

    void hideThirdItem();

}
