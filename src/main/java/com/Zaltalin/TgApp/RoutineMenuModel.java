package com.Zaltalin.TgApp;

/**
 * The model behind the routine entry (RoutineMenuPresenter); the entry asks nothing of it yet.
 */
public interface RoutineMenuModel {
}
