/*
 * Empty marker interface; TabPresenter holds an instance of it as its interactor.
 */
package com.Zaltalin.TgApp;

public interface TabInteractor {
}
