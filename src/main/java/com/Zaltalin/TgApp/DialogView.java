package com.Zaltalin.TgApp;

/**
 * View for a dialog with a title, a subtitle and a description.
 */
public interface DialogView {

    void dismiss();

    String getTitle();

    /**
     * Looks up a string resource by its id.
     */
    String getStringById(int resId);

    String getDescription();

    void show();

    String getSubtitle();

}
