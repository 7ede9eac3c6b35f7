/*
 * Immutable staff member record of id, image URL and full name that can be passed between Android
 * components as a Parcelable and sorted by name. writeToParcel writes id, imageUrl and fullName in
 * that order, and the Parcel constructor reads them back in that same order through the main
 * constructor, so the two must change together. compareTo delegates to compareByName, while equals
 * and hashCode use all three fields, null strings included.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class Member implements Parcelable, Comparable {
    public final int id;
    public final String imageUrl;
    public final String fullName;

    /**
     * Raw-typed creator required by the Parcelable contract; createFromParcel and newArray forward
     * to the typed helpers, so callers receive Member objects and Member arrays.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Member fromParcel(Parcel in) {
            return new Member(in);
        }

        public Member[] newMembersArray(int size) {
            return new Member[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newMembersArray(i);
        }
    };

    @Override
    public int compareTo(@NonNull Object o) {
        // Throws ClassCastException when given anything other than a Member.
        return compareByName((Member) o);
    }

    public Member(int id, String imageUrl, String fullName) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.fullName = fullName;
    }

    public Member(Parcel in) {
        this(in.readInt(), in.readString(), in.readString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Member member = (Member) o;

        if (id != member.id) return false;
        if (imageUrl != null ? !imageUrl.equals(member.imageUrl) : member.imageUrl != null)
            return false;
        return fullName != null ? fullName.equals(member.fullName) : member.fullName == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        return result;
    }

    public int compareByName(@NonNull Member member) {
        // Lowercases both names before comparing, so "Ana" and "ana" compare as 0 even when their
        // ids differ; a null fullName on either side throws NullPointerException.
        return this.fullName.toLowerCase().compareTo(member.fullName.toLowerCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imageUrl);
        dest.writeString(fullName);
    }
}
