/*
 * Implements ExerciseMarker with no state or behaviour.
 */
package com.Zaltalin.TgApp;

public class ExerciseMarkerImpl implements ExerciseMarker {
}
