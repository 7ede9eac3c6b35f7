/*
 * Gives the body-area picker its view calls: labels and toggle states for upper body, lower body
 * and trunk, an error when none is chosen, and two ways to close.
 */
package com.Zaltalin.TgApp;

/**
 * View of the three body areas driven by FitnessAreaPresenter.
 */
public interface FilterTagView {
    void showTags(String upperBodyText, String lowerBodyText, String trunkText);

    void showToggles(boolean upperBodyIsSelected, boolean lowerBodyIsSelected, boolean trunkIsSelected);

    void showNoSelectionError();

    void finishWithSelection(boolean isUpperBodySelected, boolean isLowerBodySelected, boolean isTrunkSelected);

    void finishUnchanged();
}
