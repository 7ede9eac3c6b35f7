/*
 * Fills the detail page of one club interaction. onStart copies the icon, upper-cased page title,
 * upper-cased description and points of the first InteractionClub in InteractionClubRepository's
 * static list into a DataInfoFrameworkType1, then hands it to the view. onStop drops the view, so
 * a later onStart builds the object but shows nothing.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;

/**
 * Builds the second "interaction with the club" page from the first item that
 * InteractionClubRepository loaded; with no item the page stays blank.
 */
public class ClubInfoType1Presenter implements ClubInfoType1PresenterContract {

    private ClubInfoType1View view;

    public ClubInfoType1Presenter(ClubInfoType1View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        DataInfoFrameworkType1 info = new DataInfoFrameworkType1();
        try {
            InteractionClub item = InteractionClubRepository.interactionClub.get(0);
            info.setUrlImgActivity(item.getIcon());
            info.setTitle(item.getPageTitle().toUpperCase());
            info.setSubtitule(item.getPageDescription().toUpperCase());
            info.setValue(item.getPoints());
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
