package com.Zaltalin.TgApp;

/**
 * Implements ScreenView with no members of its own.
 */
public class ScreenViewStub implements ScreenView {

}
