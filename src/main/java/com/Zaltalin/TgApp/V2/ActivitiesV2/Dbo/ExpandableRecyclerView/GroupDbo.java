/*
 * Parcelable model of one filter choice. The selected flag is the only field that can change,
 * through setSelected, and it survives parcelling together with the id and the name.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checkable choice of the activity filter (a type of activity or an activity group).
 */
public class GroupDbo implements Parcelable {
    private int id;
    private String name;
    private boolean selected;

    public GroupDbo(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    protected GroupDbo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // Fields are read in the order writeToParcel writes them: int, string, then byte. A change
        // to one side needs the same change on the other.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The boolean travels as a byte, 1 for selected and 0 otherwise, and is decoded by
        // comparing it with zero.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDbo> CREATOR = new Creator<GroupDbo>() {
        @Override
        public GroupDbo createFromParcel(Parcel in) {
            return new GroupDbo(in);
        }

        @Override
        public GroupDbo[] newArray(int size) {
            return new GroupDbo[size];
        }
    };
}
