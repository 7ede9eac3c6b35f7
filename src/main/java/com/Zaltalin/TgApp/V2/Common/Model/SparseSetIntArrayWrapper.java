/*
 * Lets a SparseArray mapping int keys to integer sets travel through a Parcel by writing it as a
 * single Serializable HashMap of HashSets. writeToParcel builds that map, and the Parcel
 * constructor, reached through CREATOR, reads it back into a fresh SparseArray.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SparseSetIntArrayWrapper implements Parcelable {

    public final SparseArray<Set<Integer>> sparseArray;

    public SparseSetIntArrayWrapper(SparseArray<Set<Integer>> sparseArray) {
        this.sparseArray = sparseArray;
    }

    /**
     * Starts from an empty SparseArray, so a null or non-HashMap payload yields an empty wrapper
     * rather than a null field.
     */
    public SparseSetIntArrayWrapper(Parcel in) {
        sparseArray = new SparseArray<Set<Integer>>();
        Object readObject = in.readSerializable();

        if (readObject == null) {
            return;
        }

        if (!(readObject instanceof HashMap)) {
            return;
        }

        // The generic types are not verified at runtime; only the HashMap check above guards this
        // cast.
        @SuppressWarnings("unchecked") HashMap<Integer, HashSet<Integer>> map
                = (HashMap<Integer, HashSet<Integer>>) readObject;

        for (Map.Entry<Integer, HashSet<Integer>> entry : map.entrySet()) {
            sparseArray.put(entry.getKey(), entry.getValue());
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        // A null field is written as a null Serializable, which the reading constructor turns into
        // an empty array, so null does not survive a round trip.
        if (sparseArray == null) {
            out.writeSerializable(null);
        } else {
            out.writeSerializable(toSerializableMap());
        }
    }

    private int[] toIntArray(Set<Integer> set) {
        int[] result = new int[set.size()];
        int index = 0;
        for (Integer integer : set) {
            result[index] = integer;
            index++;
        }

        return result;
    }

    private Set<Integer> toIntSet(int[] array) {
        Set<Integer> result = new HashSet<Integer>();
        for (int val : array) {
            result.add(val);
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    private HashMap<Integer, HashSet<Integer>> toSerializableMap() {
        HashMap<Integer, HashSet<Integer>> map = new HashMap<Integer, HashSet<Integer>>();

        // Each set is copied into a new HashSet so the map holds a Serializable type whatever Set
        // implementation the caller supplied; for example, key 4 with {1, 2} becomes the entry 4
        // -> HashSet{1, 2}.
        for (int index = 0; index < sparseArray.size(); ++index) {
            map.put(
                    sparseArray.keyAt(index),
                    (HashSet<Integer>) new HashSet<Integer>(sparseArray.valueAt(index)));
        }

        return map;
    }

    /**
     * createFromParcel and newArray delegate to parseParcel and createArray, which call the Parcel
     * constructor and allocate the array.
     */
    public static final Creator<SparseSetIntArrayWrapper> CREATOR = new Creator<SparseSetIntArrayWrapper>() {
        public SparseSetIntArrayWrapper parseParcel(Parcel source) {
            return new SparseSetIntArrayWrapper(source);
        }

        @Override public SparseSetIntArrayWrapper createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        public SparseSetIntArrayWrapper[] createArray(int size) {
            return new SparseSetIntArrayWrapper[size];
        }

        @Override public SparseSetIntArrayWrapper[] newArray(int size) {
            return createArray(size);
        }
    };
}
