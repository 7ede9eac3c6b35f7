/*
 * Declares an empty marker interface with no members to implement.
 */
package com.Zaltalin.TgApp;

public interface ExerciseMarker {
}
