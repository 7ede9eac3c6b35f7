/*
 * Pairs a session with its routine's general information so that both travel as one Parcelable.
 * The Parcel constructor reads the two fields in the same order that writeToParcel writes them,
 * and CREATOR is what Android uses to rebuild an instance.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * One completed session of the training calendar, with the general information of the routine it
 * belongs to.
 */
public class ListedCalendar implements Parcelable {
    private Session session;
    private InfoGeneralSession infoGeneralSession;

    public ListedCalendar(Session session, InfoGeneralSession infoGeneralSession) {
        this.session = session;
        this.infoGeneralSession = infoGeneralSession;
    }

    protected ListedCalendar(Parcel in) {
        // The read order must match writeToParcel: session first, then infoGeneralSession.
        // Swapping one side alone would feed each field the other's data.
        session = in.readParcelable(Session.class.getClassLoader());
        infoGeneralSession = in.readParcelable(InfoGeneralSession.class.getClassLoader());
    }

    public Session getSession() {
        return session;
    }

    public InfoGeneralSession getInfoGeneralSession() {
        return infoGeneralSession;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(session, flags);
        dest.writeParcelable(infoGeneralSession, flags);
    }

    @Override
    public int describeContents() {
        // Zero: the object carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<ListedCalendar> CREATOR = new Creator<ListedCalendar>() {
        @Override
        public ListedCalendar createFromParcel(Parcel in) {
            return new ListedCalendar(in);
        }

        @Override
        public ListedCalendar[] newArray(int size) {
            return new ListedCalendar[size];
        }
    };
}
