/*
 * Declares machine selection operations: loading details by position or for a phase, saving a
 * machine for a phase, and exposing labels and a count. Results and errors reach
 * MachineSelectionView.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

public interface MachineSelectionPresenter {

    interface MachineSelectionView {
        void showMachineDetails(InfoDetailsRoomMachine machineDetails);

        void onMachineError();
    }

    void loadMachine(MachineSelectionView listener, int position);

    void saveMachine(MachineSelectionView listener, ExercisePhase exercisePhase);

    String[] getMachineLabels();

    int getMachineCount();

    void loadMachineForPhase(MachineSelectionView listener, ExercisePhase exercisePhase);
}
