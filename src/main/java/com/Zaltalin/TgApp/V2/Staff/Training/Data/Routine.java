/*
 * Immutable routine record linking a description to a goal id and a staff id, ordered
 * alphabetically by description. compareTo casts its argument to Routine and delegates to
 * compareByDescription, while equals and hashCode compare all four fields, a null description
 * included.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Data;

import android.support.annotation.NonNull;

public class Routine implements Comparable {
    public final int id;
    public final String description;
    public final int idGoal;
    public final int idStaff;

    @Override
    public int compareTo(@NonNull Object o) {
        return compareByDescription((Routine) o);
    }

    public Routine(int id, String description, int idGoal, int idStaff) {
        this.id = id;
        this.description = description;
        this.idGoal = idGoal;
        this.idStaff = idStaff;
    }

    public int compareByDescription(@NonNull Routine routine) {
        // Lowercases both sides, so "Legs" and "legs" compare as 0 even with different ids; a null
        // description on either side throws NullPointerException.
        return this.description.toLowerCase().compareTo(routine.description.toLowerCase());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Routine routine = (Routine) o;

        if (id != routine.id) return false;
        if (idGoal != routine.idGoal) return false;
        if (idStaff != routine.idStaff) return false;
        return description != null ? description.equals(routine.description) : routine.description == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + idGoal;
        result = 31 * result + idStaff;
        return result;
    }
}
