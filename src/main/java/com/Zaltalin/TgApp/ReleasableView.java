package com.Zaltalin.TgApp;

/**
 * A view held by ReleasablePresenter until it is released.
 */
public interface ReleasableView {
}
