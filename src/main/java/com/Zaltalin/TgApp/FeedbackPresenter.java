package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * FeedbackPresenter class.
 * <br/>Esta clase es el intermediario que media entre la vista y el servicio, maneja el callback cuando se carga el feedback o hay error.
 */

public class FeedbackPresenter implements FeedbackService.FeedbackCallback, FeedbackPresenterContract {
    private FeedbackView view;
    private FeedbackService service;


    /**
     * Constructor de la clase que inicializa la vista y el servicio asociado.
     *
     * @param view -  FeedbackView
     */
    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        // Every presenter makes its own repository, and that resets the shared static feedback
        // list.
        this.service = new FeedbackRepository();
    }

    /**
     * Método que carga el feedback.
     */
    @Override
    public void start() {
        if (view != null) {
            // The loading state ends in onError or onFeedbackLoaded, which both call hideLoading.
            view.showLoading();
        }
        if (service != null) {
            service.loadFeedback(this);
        }
    }

    @Override
    public void onButtonClick(int id) {
        if (view != null) {
            // Only R.id.btn_detail does anything. It shows pending items cached from the last load
            // and makes no new request.
            if (id == R.id.btn_detail) {
                // There is no null check on service, so a click after destroy while view is set
                // would throw. In practice destroy clears view first.
                service.loadPending(this);
            }
        }
    }

    @Override
    public void stop() {
    }

    /**
     * Método en destroy para limpiar referencias, para evitar leaks de memoria.
     */
    @Override
    public void destroy() {
        // Requests are cancelled before the references are dropped, so no late response reaches a
        // view that is gone.
        if (service != null) {
            service.cancelRequests();
        }
        if (view != null) {
            view = null;
        }
        if (service != null) {
            service = null;
        }
    }

    /**
     * Método que se llama cuando sucede un error en la carga.
     */
    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    /**
     * Método que se llama cuando el feedback ha sido cargado
     *
     * @param items feedbacks cargados
     */
    @Override
    public void onFeedbackLoaded(List<Feedback> items) {
        if (view != null) {
            view.hideLoading();
            view.showFeedback(items);
        }
    }


    @Override
    public void onPendingLoaded(List<PendingFeedback> items, int pendingQuantity) {
        // Unlike the other callbacks, this one does not call hideLoading.
        if (view != null) {
            view.showPending(items, pendingQuantity);
        }
    }

}
