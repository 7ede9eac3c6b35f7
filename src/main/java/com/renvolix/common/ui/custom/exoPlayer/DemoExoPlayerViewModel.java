/*
 * Answers every UI action with a single-value stream of the default view state; the action goes
 * through a not-null parameter check and is otherwise unread.
 */
package com.renvolix.common.ui.custom.exoPlayer;

import unnamed.BaseViewModel;
import unnamed.Preconditions;
import unnamed.SingleValueStream;
import unnamed.UiAction;
import unnamed.ValueStream;
import unnamed.ViewState;

public final class DemoExoPlayerViewModel extends BaseViewModel {

    @Override
    public ValueStream<ViewState> handleAction(UiAction action) {
        Preconditions.checkNotNullParameter(action, "action");
        ViewState.Default state = ViewState.Default.INSTANCE;
        return new SingleValueStream((ViewState) state);
    }
}
