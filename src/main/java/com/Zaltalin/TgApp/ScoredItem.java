package com.Zaltalin.TgApp;

/**
 * An entry of the menu's scored list; MenuPresenter keeps the list and reads no member of it.
 */
public class ScoredItem {
}
