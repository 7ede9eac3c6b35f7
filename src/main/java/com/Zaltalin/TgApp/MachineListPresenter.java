/*
 * Turns the machine list that a phase carries as JSON into InfoDetailsRoomMachine objects kept in
 * memory, then serves their count, name labels and single entries to a selection view.
 * loadMachineForPhase stores the phase and hands it to saveMachine. saveMachine rebuilds the list
 * and tells the listener through onMachinesLoaded. getMachineCount, getMachineLabels and
 * loadMachine all read that shared list, so they see whatever the most recent load put there.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MachineListPresenter implements MachineSelectionPresenter {
    private ArrayList<InfoDetailsRoomMachine> machines;
    private String[] names;
    private ExercisePhase phase;

    public MachineListPresenter() {
        machines = new ArrayList<>();
    }

    @Override
    public void loadMachineForPhase(MachineSelectionPresenter.MachineSelectionView listener,
                                    ExercisePhase phase) {
        this.phase = phase;
        saveMachine(listener, this.phase);
    }

    @Override
    public void saveMachine(MachineSelectionPresenter.MachineSelectionView listener,
                            ExercisePhase phase) {
        try {
            String machines = phase.getMachinesJson();
            JSONArray jarray = new JSONArray(machines);

            // Clearing first makes each load replace the earlier machines instead of appending to
            // them.
            this.machines.clear();
            for (int n = 0; n < jarray.length(); n++) {
                JSONObject object = jarray.getJSONObject(n);
                InfoDetailsRoomMachine machine = null;
                // Each entry takes its URL, room, name, id and number from its own JSON object,
                // but copies exercise id, series, repetitions, intensity and observations from the
                // phase, so every machine in one load shares those values.
                this.machines.add(machine=
                        new InfoDetailsRoomMachine(object.getString("urlMachine"),
                                object.getString("roomName"),
                                object.getString("machineName"),
                                object.getInt("idMachine"),
                                phase.getIdExercise(),
                                phase.getSeries(),
                                phase.getRepetitions(),
                                phase.getIntensity(),
                                phase.getObservations(),
                                object.getString("machineNumber")));
            }
            listener.onMachinesLoaded();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public int getMachineCount() {
        return machines.size();
    }

    @Override
    public String[] getMachineLabels() {
        // A fresh array is built on each call, sized to the current count and kept in list order.
        // For example, three machines give names at indexes 0 to 2, and an empty list gives an
        // empty array.
        names = new String[getMachineCount()];
        for (int n = 0; n < machines.size(); n++) {
            InfoDetailsRoomMachine label = machines.get(n);
            // The label is the machine's name.
            names[n] = label.getMachineName();
        }
        return names;
    }

    @Override
    public void loadMachine(MachineSelectionPresenter.MachineSelectionView listener, int index) {
        // index must lie between 0 and getMachineCount() minus 1, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        listener.showMachineDetails(machines.get(index));
    }
}
