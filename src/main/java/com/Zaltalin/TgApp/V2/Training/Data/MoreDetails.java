package com.Zaltalin.TgApp.V2.Training.Data;

import com.Zaltalin.TgApp.RequestStatus;

/**
 * Title and value pair that implements RequestStatus. isRequestPending always returns false,
 * whatever the title or value, which is the opposite of MoreDetailsHeader.
 */
public class MoreDetails implements RequestStatus {
    private String title;
    private String value;

    public MoreDetails(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean isRequestPending() {
        return false;
    }
}
