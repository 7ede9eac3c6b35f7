package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

/**
 * Loads free trainings and tracks which of them the user has selected.
 */
public interface TrainingFreeContract {
    
    void loadTrainings(TrainingFreeCallback callback);
    
    ArrayList<TrainingFree> getTrainings();
    
    ArrayList<TrainingFree> getSelected();
    
    boolean canAssignWorkout();
    
    void loadExternalAppUrl();
    
    /**
     * onUrlLoadFailed reports that the external app URL could not be loaded.
     */
    interface TrainingFreeCallback {
        void showTrainings(ArrayList<TrainingFree> trainings);
        
        void openPdf(String url);
        
        void onUrlLoadFailed();
    }
}
