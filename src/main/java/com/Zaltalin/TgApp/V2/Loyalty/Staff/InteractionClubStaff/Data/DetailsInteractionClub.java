/*
 * Holds two values about club interaction feedback, a received count and an earned-points text,
 * and lets them travel between Android components through a Parcel. The Creator rebuilds an
 * instance with the Parcel constructor, which reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailsInteractionClub implements Parcelable {

    private int feedbackReceived;
    private String pointsFeedbackEarned;

    public DetailsInteractionClub(int feedbackReceived, String pointsFeedbackEarned){
        this.feedbackReceived = feedbackReceived;
        this.pointsFeedbackEarned = pointsFeedbackEarned;
    }

    /**
     * Reads the int before the string, matching writeToParcel; if either side changed its order,
     * the count would be read from the wrong bytes.
     */
    protected DetailsInteractionClub(Parcel in) {
        this.feedbackReceived = in.readInt();
        this.pointsFeedbackEarned = in.readString();
    }

    public static final Creator<DetailsInteractionClub> CREATOR = new Creator<DetailsInteractionClub>() {
        @Override
        public DetailsInteractionClub createFromParcel(Parcel in) {
            return new DetailsInteractionClub(in);
        }

        @Override
        public DetailsInteractionClub[] newArray(int size) {
            return new DetailsInteractionClub[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because only an int and a string are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.feedbackReceived);
        // pointsFeedbackEarned may be null; writeString records the null and readString returns it
        // as null.
        dest.writeString(this.pointsFeedbackEarned);
    }

    public int getFeedbackReceived() {
        return feedbackReceived;
    }

    public void setFeedbackReceived(int feedbackReceived) {
        this.feedbackReceived = feedbackReceived;
    }

    public String getPointsFeedbackEarned() {
        return pointsFeedbackEarned;
    }

    public void setPointsFeedbackEarned(String pointsFeedbackEarned) {
        this.pointsFeedbackEarned = pointsFeedbackEarned;
    }
}
