package com.Zaltalin.TgApp;

/**
 * Implements RoutineMenuModel with no members of its own.
 */
public class ScreenViewStub implements RoutineMenuModel {

}
