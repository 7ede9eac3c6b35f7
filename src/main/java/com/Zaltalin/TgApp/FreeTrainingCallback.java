/*
 * Describes the free-training loader. loadObjectives takes the callback that later gets the
 * objectives or onEmpty, parseWorkoutResponse takes the raw JSON reply, saveTemplates keeps the
 * templates, and cancelRequest stops the pending call.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads the workout objectives and templates; the objectives go to the registered callback,
 * the templates are cached.
 */
public interface FreeTrainingCallback {

    void loadObjectives(ObjectivesCallback objectives);

    void parseWorkoutResponse(JSONObject result);

    void saveTemplates(List<WorkoutTemplates> templates);

    void cancelRequest();

    interface ObjectivesCallback {
        void showObjectives(List<ObjetivesWorkout> objectives);

        void onEmpty();
    }
}
