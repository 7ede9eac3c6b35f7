/*
 * Relays the share dialog's actions to a StaffInvitePresenter that it creates itself, and turns
 * that interactor's callbacks back into view updates. An email send disables the send control and
 * shows loading, and onMessage or onError undoes both. A WhatsApp action only registers this
 * presenter as the interactor's callback, so the share content reaches the view later through
 * onResult. Once release has run, every later action and callback is ignored.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

/**
 * Bridges the contact share dialog and the referral interactor. release() stops the interactor
 * before dropping both references.
 */
public class ContactSharePresenter implements DialogContract, ReferralPresenterContract.ReferralPresenterCallback {
    private ContactShareView view;
    private ReferralPresenterContract interactor;

    public ContactSharePresenter(ContactShareView view) {
        this.view = view;
        interactor = new StaffInvitePresenter();
    }

    @Override
    public void shareInvitation(String title, String body) {
        if (interactor != null) {
            interactor.shareInvitation(title, body);
        }
    }

    @Override
    public void release() {
        if (interactor != null) {
            interactor.onStop();
        }
        if (view != null) {
            view = null;
        }
        if (interactor != null) {
            interactor = null;
        }
    }

    @Override
    public void onShareButtonClick(int actionId, String reference, String value) {
        if (interactor != null) {
            if (actionId == R.id.iv_whatsapp) {
                interactor.attachCallback(this);
            } else if (actionId == R.id.btn_sendEmail) {
                // The address must be non-empty and pass Validations.isValidEmail, or the view
                // shows the email error and nothing is sent. The equals call throws
                // NullPointerException if reference is null.
                if (!reference.equals("") && Validations.isValidEmail(
                        reference)) {
                    if (view != null) {
                        // Send stays disabled until onMessage or onError re-enables it.
                        view.setSendEnabled(false);
                        view.showLoading();
                    }
                    interactor.sendInvitation(this, reference,
                            value);
                } else {
                    if (view != null) {
                        view.showEmailError();
                    }
                }
            }
        }
    }

    @Override
    public void onResult(String result, String message) {
        if (view != null) {
            view.shareToWhatsApp(result, message);
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            view.setSendEnabled(true);
            view.hideLoading();
            view.showMessage(message);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.setSendEnabled(true);
            view.hideLoading();
            view.showGenericError();
        }
    }

}
