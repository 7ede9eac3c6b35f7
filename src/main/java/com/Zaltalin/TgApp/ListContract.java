/*
 * Contract for a model that loads exercise records when started and reports them or an error.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface ListContract {

    interface ListListener {
        void onItems(ArrayList<ExerciseRecord> exerciseRecords);
        void onError(String message);
    }

    void start();
    void stop();
}
