package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

/**
 * Loads free trainings and the external app URL.
 */
public interface TrainingFreeContract {
    
    void loadTrainings(TrainingFreeCallback callback);
    
    ArrayList<TrainingFree> getTrainings();
    
    ArrayList<TrainingFree> getCoolWellbeingTrainings();
    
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
