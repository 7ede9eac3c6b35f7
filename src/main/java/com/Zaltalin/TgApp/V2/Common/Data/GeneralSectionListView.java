/*
 * Holds a title and subtitle pair for a list row, both plain strings that can be replaced after
 * construction, and reports itself as a RequestStatus.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

import com.Zaltalin.TgApp.RequestStatus;

public class GeneralSectionListView implements RequestStatus {
    private String title;
    private String subtitle;

    public GeneralSectionListView(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Always true; the result does not depend on the title or subtitle.
     */
    @Override
    public boolean isRequestPending() {
        return true;
    }
}
