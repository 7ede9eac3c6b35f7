/*
 * Presenter holding a LoadingView and its own ReferralEmptyContractImpl model; start does nothing,
 * and detach drops both references so neither is kept afterwards.
 */
package com.Zaltalin.TgApp;

public class PresenterImpl implements PresenterContract {

    private LoadingView view;
    private ReferralEmptyContract model;

    public PresenterImpl(LoadingView view) {

        this.view = view;
        this.model = new ReferralEmptyContractImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }
}
