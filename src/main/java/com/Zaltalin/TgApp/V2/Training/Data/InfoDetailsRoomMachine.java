/*
 * Plain mutable record describing one machine in a room: its name, numeric id, number label, image
 * address, difficulty, muscle group, workout type, description and observations. The single
 * constructor sets every field, and each can then be read or replaced through a matching getter
 * and setter. There is no validation, so any of the strings may be null. The class has no
 * Parcelable or JSON support, so it is passed around only as an ordinary object reference.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

public class InfoDetailsRoomMachine {
    private String urlMachine;
    private String roomName;
    private String machineName;
    /**
     * idMachine is the only numeric field. machineNumber is kept as text, so a value such as "07"
     * keeps its leading zero.
     */
    private int idMachine;
    private String difficulty;
    private String groupMuscle;
    private String typeWorkout;
    private String description;
    private String observations;
    private String machineNumber;

    /**
     * Arguments are stored as given, in the order shown. Nine of them are Strings, so swapping two
     * at a call site still compiles without error.
     */
    public InfoDetailsRoomMachine(String urlMachine, String roomName, String machineName, int idMachine, String difficulty,
                                  String groupMuscle, String typeWorkout, String description,
                                  String observations, String machineNumber) {
        this.urlMachine = urlMachine;
        this.roomName = roomName;
        this.machineName = machineName;
        this.idMachine = idMachine;
        this.difficulty = difficulty;
        this.groupMuscle = groupMuscle;
        this.typeWorkout = typeWorkout;
        this.description = description;
        this.observations = observations;
        this.machineNumber = machineNumber;
    }

    public String getUrlMachine() {
        return urlMachine;
    }

    public void setUrlMachine(String urlMachine) {
        this.urlMachine = urlMachine;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getIdMachine() {
        return idMachine;
    }

    public void setIdMachine(int idMachine) {
        this.idMachine = idMachine;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getGroupMuscle() {
        return groupMuscle;
    }

    public void setGroupMuscle(String groupMuscle) {
        this.groupMuscle = groupMuscle;
    }

    public String getTypeWorkout() {
        return typeWorkout;
    }

    public void setTypeWorkout(String typeWorkout) {
        this.typeWorkout = typeWorkout;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }
}
