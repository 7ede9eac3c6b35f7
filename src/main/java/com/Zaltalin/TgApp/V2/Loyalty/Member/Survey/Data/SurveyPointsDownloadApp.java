/*
 * Holds the texts and point values for one points screen: point totals, a title, subtitle and body
 * text, a button label, three option texts each with an active flag, and a QR text. An instance is
 * filled in one of three ways: the all-argument constructor, a JSONObject carrying every key, or a
 * Parcel written by writeToParcel. All fields are mutable through setters, so an instance can also
 * start empty and be filled field by field. Parcel round trips depend on writeToParcel and the
 * Parcel constructor handling the fields in the same order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyPointsDownloadApp implements Parcelable {

    /**
     * Leaves every int at 0, every boolean false and every String null until the setters are
     * called.
     */
    public SurveyPointsDownloadApp(){}

    public SurveyPointsDownloadApp(int points, String title, String text, String buttonText, int memberPoints, int staffPoints, String subtitle, String textOption1, boolean isActiveOption1, String textOption2, boolean isActiveOption2, String textOption3, boolean isActiveOption3, String qrText) {
        this.points = points;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.memberPoints = memberPoints;
        this.staffPoints = staffPoints;
        this.subtitle = subtitle;
        this.textOption1 = textOption1;
        this.isActiveOption1 = isActiveOption1;
        this.textOption2 = textOption2;
        this.isActiveOption2 = isActiveOption2;
        this.textOption3 = textOption3;
        this.isActiveOption3 = isActiveOption3;
        this.qrText = qrText;
    }

    /**
     * Each key is read with getInt, getString or getBoolean, which throw JSONException when the
     * key is absent or cannot be converted, so one missing key such as qrText fails the whole
     * construction and no partial object is returned.
     */
    public SurveyPointsDownloadApp(JSONObject json) throws JSONException {
        this.points = json.getInt("points");
        this.title = json.getString("title");
        this.text = json.getString("text");
        this.buttonText = json.getString("buttonText");
        this.memberPoints = json.getInt("memberPoints");
        this.staffPoints = json.getInt("staffPoints");
        this.subtitle = json.getString("subtitle");
        this.textOption1 = json.getString("textOption1");
        this.isActiveOption1 = json.getBoolean("isActiveOption1");
        this.textOption2 = json.getString("textOption2");
        this.isActiveOption2 = json.getBoolean("isActiveOption2");
        this.textOption3 = json.getString("textOption3");
        this.isActiveOption3 = json.getBoolean("isActiveOption3");
        this.qrText = json.getString("qrText");
    }

    private int points;
    private String title;
    private String text;
    private String buttonText;
    private int memberPoints;
    private int staffPoints;
    private String subtitle;
    /**
     * Each textOptionN goes with the isActiveOptionN flag of the same number; the JSON keys,
     * parcel order and accessors keep the three pairs separate.
     */
    private String textOption1;
    private boolean isActiveOption1;
    private String textOption2;
    private boolean isActiveOption2;
    private String textOption3;
    private boolean isActiveOption3;
    private String qrText;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }

    public int getStaffPoints() {
        return staffPoints;
    }

    public void setStaffPoints(int staffPoints) {
        this.staffPoints = staffPoints;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTextOption1() {
        return textOption1;
    }

    public void setTextOption1(String textOption1) {
        this.textOption1 = textOption1;
    }

    public boolean isActiveOption1() {
        return isActiveOption1;
    }

    /**
     * The setter drops the "is" prefix, so the accessor pair is isActiveOption1 and
     * setActiveOption1 while the field keeps its full name.
     */
    public void setActiveOption1(boolean activeOption1) {
        isActiveOption1 = activeOption1;
    }

    public String getTextOption2() {
        return textOption2;
    }

    public void setTextOption2(String textOption2) {
        this.textOption2 = textOption2;
    }

    public boolean isActiveOption2() {
        return isActiveOption2;
    }

    public void setActiveOption2(boolean activeOption2) {
        isActiveOption2 = activeOption2;
    }

    public String getTextOption3() {
        return textOption3;
    }

    public void setTextOption3(String textOption3) {
        this.textOption3 = textOption3;
    }

    public boolean isActiveOption3() {
        return isActiveOption3;
    }

    public void setActiveOption3(boolean activeOption3) {
        isActiveOption3 = activeOption3;
    }

    public String getQrText() {
        return qrText;
    }

    public void setQrText(String qrText) {
        this.qrText = qrText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.buttonText);
        dest.writeInt(this.memberPoints);
        dest.writeInt(this.staffPoints);
        dest.writeString(this.subtitle);
        dest.writeString(this.textOption1);
        // A Parcel has no single boolean write here, so each flag becomes one byte. For example,
        // true is written as 1 and read back as true because 1 != 0.
        dest.writeByte(this.isActiveOption1 ? (byte) 1 : (byte) 0);
        dest.writeString(this.textOption2);
        dest.writeByte(this.isActiveOption2 ? (byte) 1 : (byte) 0);
        dest.writeString(this.textOption3);
        dest.writeByte(this.isActiveOption3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrText);
    }

    /**
     * Mirrors writeToParcel step for step. If two reads were swapped, for example memberPoints and
     * staffPoints, the values would silently land in the wrong fields, because the parcel stores
     * no names. Strings read back as null when null was written.
     */
    protected SurveyPointsDownloadApp(Parcel in) {
        this.points = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.buttonText = in.readString();
        this.memberPoints = in.readInt();
        this.staffPoints = in.readInt();
        this.subtitle = in.readString();
        this.textOption1 = in.readString();
        this.isActiveOption1 = in.readByte() != 0;
        this.textOption2 = in.readString();
        this.isActiveOption2 = in.readByte() != 0;
        this.textOption3 = in.readString();
        this.isActiveOption3 = in.readByte() != 0;
        this.qrText = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray only allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<SurveyPointsDownloadApp> CREATOR = new Parcelable.Creator<SurveyPointsDownloadApp>() {
        @Override
        public SurveyPointsDownloadApp createFromParcel(Parcel source) {
            return new SurveyPointsDownloadApp(source);
        }

        @Override
        public SurveyPointsDownloadApp[] newArray(int size) {
            return new SurveyPointsDownloadApp[size];
        }
    };
}
