/*
 * Contract a screen calls on its presenter: the chosen option id, the screen going away, and a
 * text message to pass on.
 */
package com.Zaltalin.TgApp;

/**
 * What the member section's container screen (ViewContainerActivity) asks of its presenter,
 * MenuOptionPresenter.
 */
public interface MenuOptionListener {

    /** The screen's "OPTION_MENU": picks its title and content. */
    void onOptionSelected(int optionId);

    /** The screen is going away. */
    void onCancel();

    void onMessage(String description);
}
