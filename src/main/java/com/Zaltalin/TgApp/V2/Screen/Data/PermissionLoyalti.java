/*
 * Holds seven integer settings and passes them between Android components as a Parcelable. The
 * Parcel constructor reads the ints back in exactly the order writeToParcel writes them, so the
 * two must always change together. CREATOR is what the platform uses to rebuild an instance from a
 * parcel, and newArray gives it typed arrays. No value is checked: any int is stored and sent as
 * given.
 */
package com.Zaltalin.TgApp.V2.Screen.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionLoyalti implements Parcelable {

    private int agreedCommunityTerms;
    private int agreedGamificationTerms;
    private int loyaltyActive;
    private int gamificationActive;
    private int communityActive;
    private int experienceSurveyType;
    private int experienceSurveyShow;

    /**
     * Leaves every field at 0, the int default, until the setters fill them in.
     */
    public PermissionLoyalti(){}

    public PermissionLoyalti(int agreedCommunityTerms, int agreedGamificationTerms, int loyaltyActive, int gamificationActive, int communityActive,
                             int experienceSurveyType, int experienceSurveyShow) {
        this.agreedCommunityTerms = agreedCommunityTerms;
        this.agreedGamificationTerms = agreedGamificationTerms;
        this.loyaltyActive = loyaltyActive;
        this.gamificationActive = gamificationActive;
        this.communityActive = communityActive;
        this.experienceSurveyType = experienceSurveyType;
        this.experienceSurveyShow = experienceSurveyShow;
    }

    /**
     * Reads the seven ints in the same order writeToParcel writes them; adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    protected PermissionLoyalti(Parcel in) {
        agreedCommunityTerms = in.readInt();
        agreedGamificationTerms = in.readInt();
        loyaltyActive = in.readInt();
        gamificationActive = in.readInt();
        communityActive = in.readInt();
        experienceSurveyType = in.readInt();
        experienceSurveyShow = in.readInt();
    }

    /**
     * Parcel finds this factory by reflection, so it has to stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<PermissionLoyalti> CREATOR = new Creator<PermissionLoyalti>() {
        @Override
        public PermissionLoyalti createFromParcel(Parcel in) {
            return new PermissionLoyalti(in);
        }

        @Override
        public PermissionLoyalti[] newArray(int size) {
            return new PermissionLoyalti[size];
        }
    };

    public int getAgreedCommunityTerms() {
        return agreedCommunityTerms;
    }

    public void setAgreedCommunityTerms(int agreedCommunityTerms) {
        this.agreedCommunityTerms = agreedCommunityTerms;
    }

    public int getAgreedGamificationTerms() {
        return agreedGamificationTerms;
    }

    public void setAgreedGamificationTerms(int agreedGamificationTerms) {
        this.agreedGamificationTerms = agreedGamificationTerms;
    }

    public int getLoyaltyActive() {
        return loyaltyActive;
    }

    public void setLoyaltyActive(int loyaltyActive) {
        this.loyaltyActive = loyaltyActive;
    }

    public int getGamificationActive() {
        return gamificationActive;
    }

    public void setGamificationActive(int gamificationActive) {
        this.gamificationActive = gamificationActive;
    }

    public int getCommunityActive() {
        return communityActive;
    }

    public void setCommunityActive(int communityActive) {
        this.communityActive = communityActive;
    }

    public int getExperienceSurveyType() {
        return experienceSurveyType;
    }

    public void setExperienceSurveyType(int experienceSurveyType) {
        this.experienceSurveyType = experienceSurveyType;
    }

    public int getExperienceSurveyShow() {
        return experienceSurveyShow;
    }

    public void setExperienceSurveyShow(int experienceSurveyShow) {
        this.experienceSurveyShow = experienceSurveyShow;
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors travel in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(agreedCommunityTerms);
        parcel.writeInt(agreedGamificationTerms);
        parcel.writeInt(loyaltyActive);
        parcel.writeInt(gamificationActive);
        parcel.writeInt(communityActive);
        parcel.writeInt(experienceSurveyType);
        parcel.writeInt(experienceSurveyShow);
    }
}
