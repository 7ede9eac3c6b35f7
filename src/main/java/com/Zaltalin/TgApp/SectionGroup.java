/*
 * A plain holder built once with its id, name and block list; the list reference is stored as
 * given, not copied.
 */
package com.Zaltalin.TgApp;

import java.util.List;

/**
 * A questionnaire: its id, name, blocks and the member questionnaire id (-1 until answered).
 */
public class SectionGroup {
    public final int groupId;
    public final String name;
    public final List<SectionItem> sections;
    /**
     * The only non-final field, so it can be changed after construction.
     */
    public int position;

    public SectionGroup(int groupId, String name, List<SectionItem> sections, int position) {
        this.groupId = groupId;
        this.name = name;
        this.sections = sections;
        this.position = position;
    }
}
