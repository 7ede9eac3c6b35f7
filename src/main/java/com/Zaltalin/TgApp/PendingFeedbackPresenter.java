package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * PendingFeedbackPresenter class.
 * <br>Esta clase es el intermediario que media entre la vista y el servicio, maneja el callback cuando se carga el feedback pendiente.
 */

public class PendingFeedbackPresenter implements PendingFeedbackSource.PendingFeedbackCallback, PendingFeedbackPresenterContract {
    private PendingFeedbackView view;
    private PendingFeedbackSource source;


    /**
     * Constructor
     *
     * @param view vista de feedbacks pendientes
     */
    public PendingFeedbackPresenter(PendingFeedbackView view) {
        this.view = view;
        // This has no network source. Data only arrives through loadPending.
        this.source = new PendingFeedbackLoader();
    }

    /**
     * Carga el listado de feedbacks pendientes
     *
     * @param items    feedbacks pendientes
     * @param quantity total de feedbacks pendientes
     */
    @Override
    public void loadPending(List<PendingFeedback> items, int quantity) {
        if (source != null) {
            // After destroy the source is null, so this does nothing.
            source.loadPending(this, items, quantity);
        }
    }

    /**
     * Método en destroy para limpiar referencias, para evitar leaks de memoria.
     */
    @Override
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (source != null) {
            source = null;
        }
    }

    @Override
    public void openSurvey() {
        if (view != null) {
            view.openSurvey();
        }
    }

    @Override
    public void onPendingLoaded(List<PendingFeedback> items, int quantity) {
        // The list passed here is the loader's own copy, which is cleared and refilled on the next
        // loadPending.
        if (view != null) {
            view.showPending(items, quantity);
        }
    }

}
