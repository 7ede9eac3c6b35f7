/*
 * Same shape as InfoOption1View, but showInfo takes a DataInfoFrameworkType1, the type pages 3 and
 * 4 also use.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Display contract of page 2 of the member's invite-friends information pager.
 */
public interface InfoOption2View {
    void applyFonts();

    void showInfo(DataInfoFrameworkType1 info);

    void showError();
}
