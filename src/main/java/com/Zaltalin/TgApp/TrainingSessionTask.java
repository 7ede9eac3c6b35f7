/*
 * Contract for fetching the member's training session and for cancelling that fetch.
 */
package com.Zaltalin.TgApp;

public interface TrainingSessionTask {
    void fetchTrainingSession(TrainingSessionCallback callback);

    void cancelRequests();
}
