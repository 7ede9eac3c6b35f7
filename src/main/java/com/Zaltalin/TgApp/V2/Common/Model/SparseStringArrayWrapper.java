/*
 * Lets a SparseArray of strings travel through a Parcel as a count followed by key and string
 * pairs. writeToParcel writes that layout, and the Parcel constructor, reached through CREATOR,
 * reads it back in the same order.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class SparseStringArrayWrapper implements Parcelable {

    public final SparseArray<String> sparseArray;

    public SparseStringArrayWrapper(SparseArray<String> value) {
        sparseArray = value;
    }

    public SparseStringArrayWrapper(Parcel in) {
        sparseArray = new SparseArray<>();

        int size = in.readInt();

        // Counting down only repeats the read size times; pairs are still read in the order
        // written, so 2, 5, "a", 9, "b" rebuilds {5: "a", 9: "b"}.
        for (int i = size; i > 0; i--) {
            sparseArray.put(in.readInt(), in.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writing a count of 0 for a null array means reading it back gives an empty array, not
        // null.
        if (sparseArray == null) {
            out.writeInt(0);
        } else {
            int size = sparseArray.size();
            out.writeInt(size);

            for (int i = 0; i < size; i++) {
                out.writeInt(sparseArray.keyAt(i));
                out.writeString(sparseArray.valueAt(i));
            }
        }
    }

    public static final Creator<SparseStringArrayWrapper> CREATOR = new Creator<SparseStringArrayWrapper>() {
        public SparseStringArrayWrapper parseParcel(Parcel source) {
            return new SparseStringArrayWrapper(source);
        }

        @Override
        public SparseStringArrayWrapper createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        public SparseStringArrayWrapper[] createArray(int size) {
            return new SparseStringArrayWrapper[size];
        }

        @Override
        public SparseStringArrayWrapper[] newArray(int size) {
            return createArray(size);
        }
    };
}
