/*
 * Holds one row of the weekly plan list. The same type serves both day rows and session rows, told
 * apart by daySection. The icon is a ready Drawable chosen by whoever builds the row. As a
 * RequestStatus, it never reports a pending request.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

import android.graphics.drawable.Drawable;

import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Row of the weekly plan: a day row or a session row, with the check icon of the session's state.
 */
public class SectionListViewWeeklyTraining implements RequestStatus {
    private String title;
    private String subtitle;
    private Session session;
    /**
     * True for a day row, false for a session row; fixed at construction, as there are no setters.
     */
    private boolean daySection;
    /**
     * A Drawable, not a resource id, so the row shows it as given.
     */
    private Drawable iconSelect;
    private InfoGeneralSession infoGeneralSession;

    public SectionListViewWeeklyTraining(String title, String subtitle, Session session, boolean daySection, Drawable iconSelect, InfoGeneralSession infoGeneralSession) {
        this.title = title;
        this.subtitle = subtitle;
        this.session = session;
        this.daySection = daySection;
        this.iconSelect = iconSelect;
        this.infoGeneralSession = infoGeneralSession;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Session getSession() {
        return session;
    }

    public boolean isDaySection() {
        return daySection;
    }

    public Drawable getIconSelect() {
        return iconSelect;
    }

    public InfoGeneralSession getInfoGeneralSession() {
        return infoGeneralSession;
    }

    /**
     * Week headers (GeneralSectionListView) answer true; plan rows answer false.
     */
    @Override
    public boolean isRequestPending() {
        // Always false for this class.
        return false;
    }
}
