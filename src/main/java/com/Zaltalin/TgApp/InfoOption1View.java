/*
 * One data call, showInfo with an InfoDataViewPagerType1, plus applyFonts and showError; pages 2
 * to 4 take DataInfoFrameworkType1 instead.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

/**
 * Display contract of page 1 of the member's invite-friends information pager.
 */
public interface InfoOption1View {
    void applyFonts();

    void showInfo(InfoDataViewPagerType1 info);

    void showError();
}
