/*
 * Display side of the club-interaction list page: fonts, data, error, and hiding the second and
 * third option slots.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

/**
 * First page of the staff "interaction with the club" screen: the ways to earn points, listed.
 */
public interface ClubInfoType2View {
    void applyFonts();
    void showInfo(InfoDataViewPagerType2 data);
    void showError();
    void hideOptions2And3();
}
