/*
 * Holds one person record, an int id and four strings for name, last name, photo link and public
 * token, and moves it between components through a Parcel. An instance starts from empty defaults,
 * from values, or from a JSON object in which all five keys must be present. The Parcel always
 * gets the int first and then the four strings in a fixed order, which the Parcel constructor
 * reads back the same way. The accessors give unchecked read and write access.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Staff implements Parcelable {
    /**
     * Both overrides delegate to createStaff and createStaffArray, which call the protected Parcel
     * constructor or allocate a typed array.
     */
    public static final Parcelable.Creator<Staff> CREATOR =
            new Parcelable.Creator<Staff>() {
                public Staff createStaff(Parcel source) {
                    return new Staff(source);
                }

                public Staff[] createStaffArray(int size) {
                    return new Staff[size];
                }

                @Override
                public Staff createFromParcel(Parcel in) {
                    return createStaff(in);
                }

                @Override
                public Staff[] newArray(int size) {
                    return createStaffArray(size);
                }
            };
    private int id;
    private String name;
    private String lastName;
    private String urlPhoto;
    private String publicToken;

    /**
     * Uses 0 and empty strings, so no field starts out null.
     */
    public Staff() {
        this.id = 0;
        this.name = "";
        this.lastName = "";
        this.urlPhoto = "";
        this.publicToken = "";
    }

    public Staff(int id, String name, String lastName, String urlPhoto, String publicToken) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
        this.urlPhoto = urlPhoto;
        this.publicToken = publicToken;
    }

    /**
     * A missing key makes getInt or getString throw JSONException. getInt also accepts a numeric
     * string such as "7" and coerces it.
     */
    public Staff(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getInt("id");
        this.name = jsonObject.getString("name");
        this.lastName = jsonObject.getString("lastName");
        this.urlPhoto = jsonObject.getString("urlPhoto");
        this.publicToken = jsonObject.getString("publicToken");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    /**
     * Reads the int and then name, lastName, urlPhoto and publicToken in writeToParcel's order.
     * Swapping two string reads silently swaps those fields.
     */
    protected Staff(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.lastName = in.readString();
        this.urlPhoto = in.readString();
        this.publicToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.lastName);
        dest.writeString(this.urlPhoto);
        dest.writeString(this.publicToken);
    }
}
