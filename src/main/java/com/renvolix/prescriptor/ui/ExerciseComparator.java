/*
 * Orders session exercises by their order value through ComparisonUtils; showExercises uses it to
 * sort the exercises inside each group.
 */
package com.renvolix.prescriptor.ui;

import java.util.Comparator;

import unnamed.ComparisonUtils;
import unnamed.PrescriptorSessionExercise;

public final class ExerciseComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonUtils.compareValues(((PrescriptorSessionExercise) a).getOrder(), ((PrescriptorSessionExercise) b).getOrder());
    }
}
