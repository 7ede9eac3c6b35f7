/*
 * Drives a MessageView2 from a LoginUserInfo it creates itself: loadData calls a fixed series of
 * view methods and hands four repository values to the view, refresh only dismisses the view, and
 * release drops both references, after which loadData and refresh do nothing.
 */
package com.Zaltalin.TgApp;

public class ScreenPresenterImpl implements ScreenPresenter{

    private MessageView2 view;
    private DisplayItem repository;

    public ScreenPresenterImpl(MessageView2 view) {
        this.view = view;
        this.repository = new LoginUserInfo();
    }

    @Override
    public void loadData() {
        if (view == null || repository == null ) return;
        view.showSuccess();
        view.hideProgress();
        view.isStaffLogin();
        view.openQrScreen();
        view.showSuccessMessage(repository.getWebName());
        view.showInfoMessage(repository.getUserName());
        view.showWarning(repository.getPhotoUrl());
        view.showErrorMessage(repository.getQrCode());

    }

    @Override
    public void release() {
        if (view!=null){
            view = null;
        }
        if (repository!=null){
            repository= null;

        }
    }

    @Override
    public void refresh() {
        if (view != null){
            view.dismiss();
        }

    }
}
