package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.ArrayList;
import java.util.List;

/**
 * PendingFeedbackLoader class
 * <Br/> Carga el listado de feedbacks pendientes
 */

public class PendingFeedbackLoader implements PendingFeedbackSource {

    private List<PendingFeedback> pendingList;
    private int quantity;

    public PendingFeedbackLoader() {
        pendingList = new ArrayList<>();
        quantity = 0;
    }


    /**
     * Método que llama al callback para cargar la lista de pendientes
     *
     * @param callback      callback que recibe la lista
     * @param feedbacks     feedbacks pendientes
     * @param feedbackCount total de feedbacks pendientes
     */
    @Override
    public void loadPending(PendingFeedbackCallback callback, List<PendingFeedback> feedbacks, int feedbackCount) {
        // It copies into its own list, so later changes to the caller's list do not affect what it
        // delivers. A null feedbacks argument throws here.
        pendingList.clear();
        pendingList.addAll(feedbacks);
        quantity = feedbackCount;
        callback.onPendingLoaded(pendingList, quantity);
    }
}
