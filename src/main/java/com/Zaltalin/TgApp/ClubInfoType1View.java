/*
 * Display side of the club-interaction detail page: font setup, the filled data, or an error
 * state.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Second page of the staff "interaction with the club" screen: one way to earn points, in full.
 */
public interface ClubInfoType1View {
    void applyFonts();
    void showInfo(DataInfoFrameworkType1 data);
    void showError();
}
