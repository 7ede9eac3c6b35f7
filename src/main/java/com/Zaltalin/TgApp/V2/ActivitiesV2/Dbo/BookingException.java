/*
 * Carries an error code and message, built directly or from a JSON object with code and msg keys,
 * and parcelable so it can pass between Android components. The JSON constructor requires both
 * keys: a missing one, or a code that getInt cannot convert, throws JSONException.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingException implements Parcelable {
    //region Atributos
    private int code;
    private String msg;
    //endregion

    //region CONSTRUCTOR
    public BookingException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BookingException(JSONObject json) throws JSONException {
        this.code = json.getInt("code");
        this.msg = json.getString("msg");
    }
    //endregion

    //region PARCELABLE
    protected BookingException(Parcel in) {
        code = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * newArray only allocates the array; the parcel machinery fills its elements.
     */
    public static final Creator<BookingException> CREATOR = new Creator<BookingException>() {
        @Override
        public BookingException createFromParcel(Parcel in) {
            return new BookingException(in);
        }

        @Override
        public BookingException[] newArray(int size) {
            return new BookingException[size];
        }
    };
    //endregion

    //region GETTERS-SETTERS
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    //endregion
}
