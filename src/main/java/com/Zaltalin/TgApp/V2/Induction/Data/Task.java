/*
 * Carries one task between screens as a Parcelable with eleven fields. The Parcel constructor and
 * writeToParcel must list the same fields in the same order with the same int or string types,
 * because a Parcel has no field names. Any new field must be added to both methods at the same
 * position. Nothing checks state or status against the ranges in the class comment, so any int
 * passes through unchanged.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One induction task of the member, read with Gson from the task list and handed between screens
 * as the "TASK" extra. state 0 = to book, 1 = booked; status 0 = pending, 1 = assigned, 2 = done.
 */
public class Task implements Parcelable {

    /**
     * Rebuilds a Task through the Parcel constructor when the "TASK" extra is read.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    private int idTask;
    private int idMemberGroupTask;
    private String name;
    private String title;
    private String description;
    private int state;
    private int status;
    private int duration;
    private String pendingDate;
    private String assignedDate;
    private String doneDate;

    /**
     * Leaves the ids, state, status and duration at zero and all texts null.
     */
    public Task() {
    }

    /**
     * The order here is int, int, five texts interleaved with three ints as below; it mirrors
     * writeToParcel exactly.
     */
    protected Task(Parcel in) {
        idTask = in.readInt();
        idMemberGroupTask = in.readInt();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        state = in.readInt();
        status = in.readInt();
        duration = in.readInt();
        pendingDate = in.readString();
        assignedDate = in.readString();
        doneDate = in.readString();
    }

    public int getIdTask() {
        return idTask;
    }

    public int getIdMemberGroupTask() {
        return idMemberGroupTask;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }

    public String getPendingDate() {
        return pendingDate;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getDoneDate() {
        return doneDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor: idTask, idMemberGroupTask, name,
        // title, description, state, status, duration, pendingDate, assignedDate, doneDate.
        dest.writeInt(idTask);
        dest.writeInt(idMemberGroupTask);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(state);
        dest.writeInt(status);
        dest.writeInt(duration);
        dest.writeString(pendingDate);
        dest.writeString(assignedDate);
        dest.writeString(doneDate);
    }
}
