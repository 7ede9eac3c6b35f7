/*
 * MemberPresenter pairs showLoading and hideLoading around each request and checks isLoading to
 * refuse a second save.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

/**
 * The interview screen of a member as MemberPresenter drives it.
 */
public interface MemberView {
    /** Shows the busy state. */
    void showLoading();

    /** Hides the busy state. */
    void hideLoading();

    /** True while busy. */
    boolean isLoading();

    void showMember(@NonNull Member member);

    /**
     * items comes from the model's level labels and selectedPosition from its current level; the
     * user's choice goes back through setPosition.
     */
    void showItems(SparseArray<String> items, int selectedPosition);

    /** The interview could not be read. */
    void showLoadError();

    /** The interview could not be saved. */
    void showSaveError();

    /** Back to member selection. */
    void openMemberSelection();

    /** Leaves the screen. */
    void closeScreen();

    /** The interview is saved: on to the generation setup of the member. */
    void openGenerationSetup(Member member);
}
