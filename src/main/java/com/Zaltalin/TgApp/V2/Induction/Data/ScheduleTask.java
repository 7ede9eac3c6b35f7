/*
 * Carries an existing booking between screens as a Parcelable. writeToParcel writes the staff id,
 * the date-time text and the Staff object in that order, and the Parcel constructor reads them
 * back in the same order. The no-argument constructor leaves the id at zero and the other two
 * fields null.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Staff;

/**
 * The booking already made for a task (staff, date and time), read with Gson and handed on as
 * the "SCHEDULE_TASK" extra.
 */
public class ScheduleTask implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from an Intent extra; newArray only allocates
     * the array.
     */
    public static final Parcelable.Creator<ScheduleTask> CREATOR = new Parcelable.Creator<ScheduleTask>() {
        @Override
        public ScheduleTask createFromParcel(Parcel in) {
            return new ScheduleTask(in);
        }

        @Override
        public ScheduleTask[] newArray(int size) {
            return new ScheduleTask[size];
        }
    };

    private int idStaffAssignTask;
    private String dateTime;
    private Staff staff;

    public ScheduleTask() {
    }

    /**
     * The reads must stay in the same order and of the same types as writeToParcel, or every later
     * field is read from the wrong position.
     */
    protected ScheduleTask(Parcel in) {
        idStaffAssignTask = in.readInt();
        dateTime = in.readString();
        // Uses Staff's class loader so the nested Parcelable can be rebuilt; a null staff written
        // by writeParcelable comes back as null.
        staff = in.readParcelable(Staff.class.getClassLoader());
    }

    public int getIdStaffAssignTask() {
        return idStaffAssignTask;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Staff getStaff() {
        return staff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idStaffAssignTask);
        dest.writeString(dateTime);
        dest.writeParcelable(staff, flags);
    }
}
