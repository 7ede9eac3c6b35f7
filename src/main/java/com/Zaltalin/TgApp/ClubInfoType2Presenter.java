/*
 * Fills the list page of club interactions from the first InteractionClub only. onStart copies its
 * icon, upper-cased title and points into the item-1 fields of an InfoDataViewPagerType2 and shows
 * it. onStop drops the view, after which nothing is shown.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;

/**
 * Builds the first "interaction with the club" page from the items that InteractionClubRepository
 * loaded; with no item the page stays blank.
 */
public class ClubInfoType2Presenter implements ClubInfoType2PresenterContract {

    private ClubInfoType2View view;

    public ClubInfoType2Presenter(ClubInfoType2View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        InfoDataViewPagerType2 info = new InfoDataViewPagerType2();
        try {
            InteractionClub item = InteractionClubRepository.interactionClub.get(0);
            info.setUrlImgItem1(item.getIcon());
            info.setTitleItem1(item.getTitle().toUpperCase());
            info.setValueItem1(item.getPoints());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        if (view != null) {
            view.showInfo(info);
        }
    }

    @Override
    public void onStop() {
        view = null;
    }
}
