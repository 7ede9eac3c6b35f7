/*
 * Holds one staff entry (id, name, photo and a checked flag) and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same four values
 * in the same order: the int id, the name, the photo, then the flag as one byte. If the order or
 * count changes in one method but not the other, every later field is misread.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffListSurveyDownloadPoints implements Parcelable {

    private int idStaff;
    private String name;
    private String photo;
    private boolean isChecked;

    /**
     * Leaves idStaff at 0, name and photo null, and isChecked false.
     */
    public StaffListSurveyDownloadPoints(){}

    public StaffListSurveyDownloadPoints(int idStaff, String name, String photo){
        this.idStaff = idStaff;
        this.name = name;
        this.photo = photo;
    }

    public StaffListSurveyDownloadPoints(int idStaff, String name, String photo, boolean isChecked){
        this.idStaff = idStaff;
        this.name = name;
        this.photo = photo;
        this.isChecked = isChecked;
    }

    //region getter/setter
    public int getIdStaff() {
        return idStaff;
    }

    public void setIdStaff(int idStaff) {
        this.idStaff = idStaff;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idStaff);
        parcel.writeString(name);
        parcel.writeString(photo);
        // Stored as 1 or 0; on reading, any nonzero byte counts as true.
        parcel.writeByte(isChecked ? (byte)1 : (byte)0);
    }
    
    /**
     * Android uses this to rebuild single entries and typed arrays from a parcel.
     */
    public static final Creator<StaffListSurveyDownloadPoints> CREATOR = new Creator() {
        public StaffListSurveyDownloadPoints createFromParcel(Parcel parcel) {
            return new StaffListSurveyDownloadPoints(parcel);
        }

        public StaffListSurveyDownloadPoints[] newArray(int i) {
            return new StaffListSurveyDownloadPoints[i];
        }
    };

    protected StaffListSurveyDownloadPoints(Parcel parcel) {
        idStaff = parcel.readInt();
        name = parcel.readString();
        photo = parcel.readString();
        isChecked = (parcel.readByte() != 0);
    }
}
