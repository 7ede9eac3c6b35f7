package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

/**
 * Implementation of {@link WeighingDetailContract} that displays
 * weighing detail information.
 */
public class WeighingDetailPresenter implements WeighingDetailContract {

    private WeighingDetailView view;

    /**
     * Creates the presenter.
     *
     * @param view the view that displays weighing detail content
     */
    public WeighingDetailPresenter(WeighingDetailView view) {
        this.view = view;
    }

    @Override
    public void showWeighing(Weighings weighings) {
        // Order matters: the screen setup calls run before the weighing data is shown.
        if (view != null) {
            view.bindViews();
            view.setupToolbar();
            view.showWeighingFragment(weighings);
        }
    }


    @Override
    public void release() {
        if (view != null) view = null;
    }
}
