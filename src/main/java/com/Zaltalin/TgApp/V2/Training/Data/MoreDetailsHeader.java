/*
 * Holds a single header title and implements RequestStatus with isRequestPending fixed to true. A
 * caller checking that flag can therefore tell it apart from MoreDetails, which returns false.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import com.Zaltalin.TgApp.RequestStatus;

public class MoreDetailsHeader implements RequestStatus {
    private String titleHeader;

    public MoreDetailsHeader(String titleHeader) {
        this.titleHeader = titleHeader;
    }

    public String getTitleHeader() {
        return titleHeader;
    }

    public void setTitleHeader(String titleHeader) {
        this.titleHeader = titleHeader;
    }

    @Override

    public boolean isRequestPending() {
        return true;
    }
}
