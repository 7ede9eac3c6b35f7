/*
 * Holds nine booking values for one schedule, filled from a JSON object, from a Parcel, or from
 * explicit values. The JSON constructor requires every key. writeToParcel and the Parcel
 * constructor share one fixed field order, with each boolean packed as a byte. CalendarDetailsDbo
 * builds one from its nested bookingInfo object and parcels it inside itself.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingInfo implements Parcelable {
    //region Atributos
    private int idSchedule;
    private int bookedPlaces;
    private boolean isReservable;
    private boolean mustStartByStaff;
    private int maxSeatOnline;
    private int seatByRow;
    private boolean isNumberedSeat;
    private boolean isStreaming;
    private String urlStreaming;
    //endregion

    //region CONSTRUCTORES
    public BookingInfo(int idSchedule, int bookedPlaces, boolean isReservable, boolean mustStartByStaff, int maxSeatOnline, int seatByRow, boolean isNumberedSeat, boolean isStreaming, String urlStreaming) {
        this.idSchedule = idSchedule;
        this.bookedPlaces = bookedPlaces;
        this.isReservable = isReservable;
        this.mustStartByStaff = mustStartByStaff;
        this.maxSeatOnline = maxSeatOnline;
        this.seatByRow = seatByRow;
        this.isNumberedSeat = isNumberedSeat;
        this.isStreaming = isStreaming;
        this.urlStreaming = urlStreaming;
    }

    /**
     * A missing key, or a value that getInt or getBoolean cannot convert, throws JSONException.
     * CalendarDetailsDbo does not catch it, so the whole schedule entry fails, not just this part.
     */
    public BookingInfo(JSONObject bookinginfoJson) throws JSONException {
        this.idSchedule = bookinginfoJson.getInt("idSchedule");
        this.bookedPlaces = bookinginfoJson.getInt("bookedPlaces");
        this.isReservable = bookinginfoJson.getBoolean("isReservable");
        this.mustStartByStaff = bookinginfoJson.getBoolean("mustStartByStaff");
        this.maxSeatOnline = bookinginfoJson.getInt("maxSeatOnline");
        this.seatByRow = bookinginfoJson.getInt("seatByRow");
        this.isNumberedSeat = bookinginfoJson.getBoolean("isNumberedSeat");
        this.isStreaming = bookinginfoJson.getBoolean("isStreaming");
        // getString turns a JSON null into the four-letter text null rather than a Java null, and
        // turns a number into its text.
        this.urlStreaming = bookinginfoJson.getString("urlStreaming");
    }

    /**
     * urlStreaming is not assigned here, so it stays null. writeString accepts null and readString
     * returns it, so the null survives parcelling.
     */
    public BookingInfo() {
        this.idSchedule = 0;
        this.bookedPlaces = 0;
        this.isReservable = false;
        this.mustStartByStaff = false;
        this.maxSeatOnline = 0;
        this.seatByRow = 0;
        this.isNumberedSeat = false;
        this.isStreaming = false;
    }
    //endregion

    //region GETTERS-SETTERS
    public int getIdSchedule() {
        return idSchedule;
    }

    public void setIdSchedule(int idSchedule) {
        this.idSchedule = idSchedule;
    }

    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }

    public boolean isReservable() {
        return isReservable;
    }

    public void setReservable(boolean reservable) {
        isReservable = reservable;
    }

    public boolean isMustStartByStaff() {
        return mustStartByStaff;
    }

    public void setMustStartByStaff(boolean mustStartByStaff) {
        this.mustStartByStaff = mustStartByStaff;
    }

    public int getMaxSeatOnline() {
        return maxSeatOnline;
    }

    public void setMaxSeatOnline(int maxSeatOnline) {
        this.maxSeatOnline = maxSeatOnline;
    }

    public int getSeatByRow() {
        return seatByRow;
    }

    public void setSeatByRow(int seatByRow) {
        this.seatByRow = seatByRow;
    }

    public boolean isNumberedSeat() {
        return isNumberedSeat;
    }

    public void setNumberedSeat(boolean numberedSeat) {
        isNumberedSeat = numberedSeat;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    public String getUrlStreaming() {
        return urlStreaming;
    }

    public void setUrlStreaming(String urlStreaming) {
        this.urlStreaming = urlStreaming;
    }
    //endregion

    //region PARCELABLE
    protected BookingInfo(Parcel in) {
        // Reads the nine values in the order writeToParcel writes them: two ints, two boolean
        // bytes, two ints, two boolean bytes, then the URL string.
        idSchedule = in.readInt();
        bookedPlaces = in.readInt();
        // A byte of 0 means false and any other byte means true, matching the 1 or 0 written
        // below.
        isReservable = in.readByte() != 0;
        mustStartByStaff = in.readByte() != 0;
        maxSeatOnline = in.readInt();
        seatByRow = in.readInt();
        isNumberedSeat = in.readByte() != 0;
        isStreaming = in.readByte() != 0;
        urlStreaming = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idSchedule);
        dest.writeInt(bookedPlaces);
        dest.writeByte((byte) (isReservable ? 1 : 0));
        dest.writeByte((byte) (mustStartByStaff ? 1 : 0));
        dest.writeInt(maxSeatOnline);
        dest.writeInt(seatByRow);
        dest.writeByte((byte) (isNumberedSeat ? 1 : 0));
        dest.writeByte((byte) (isStreaming ? 1 : 0));
        dest.writeString(urlStreaming);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in CalendarDetailsDbo reaches this CREATOR to rebuild the nested booking
     * data.
     */
    public static final Creator<BookingInfo> CREATOR = new Creator<BookingInfo>() {
        @Override
        public BookingInfo createFromParcel(Parcel in) {
            return new BookingInfo(in);
        }

        @Override
        public BookingInfo[] newArray(int size) {
            return new BookingInfo[size];
        }
    };
    //endregion
}
