package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

/**
 * Loads and refreshes workout templates and assigns their routines; call release when the view goes away.
 */
public interface WorkoutTemplateContract {
    
    /**
     * IsCustom is an int flag whose accepted values are defined by the implementer.
     */
    void loadTemplates(WorkoutTemplateView view, int IsCustom);
    
    void cancelRequests();
    
    void refresh();
    
    void assignRoutine(WorkoutTemplateView view, int idTemplate);
    
    void release();
    
    interface WorkoutTemplateView {
        void showTemplates(ArrayList<WorkoutTemplates> templates);
        
        void showError(String message);
        
        void onRoutineAssigned();
    }
}
