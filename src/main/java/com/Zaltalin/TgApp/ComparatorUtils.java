/*
 * Gives case-insensitive string helpers: one shared comparator for sorting, returned by both
 * accessors, and a membership test that ignores case.
 */
package com.Zaltalin.TgApp;

import java.util.Collection;
import java.util.Comparator;

/**
 * Text ordering shared by the lists and filters: names are sorted alphabetically without regard
 * to case, and a label matches an option that differs from it only in case.
 */
public class ComparatorUtils {

    /**
     * The comparator is stateless, so one instance serves every caller. A null element makes
     * compare throw NullPointerException, because compareToIgnoreCase is called on lhs.
     */
    private static final Comparator<String> STRING_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareToIgnoreCase(rhs);
        }
    };

    private ComparatorUtils() {
    }

    public static Comparator<String> stringComparator() {
        return STRING_COMPARATOR;
    }

    public static Comparator<String> getComparator() {
        return STRING_COMPARATOR;
    }

    /**
     * Scans linearly and returns true at the first option equal to label ignoring case. An empty
     * collection gives false.
     */
    public static boolean contains(Collection<String> options, String label) {
        for (String option : options) {
            if (option.equalsIgnoreCase(label)) {
                return true;
            }
        }
        return false;
    }
}
