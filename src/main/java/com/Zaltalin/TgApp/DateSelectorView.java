package com.Zaltalin.TgApp;

import java.util.Date;

/**
 * Interface de la vista del selector de fecha
 */
public interface DateSelectorView {
    void setDateInSelector(String formattedDate);
    void enableNextDay();
    void disableNextDay();
    void enableNavigation();
    void disableNavigation();
    /**
     * The presenter reads both the Date and the text from this to work out the next or previous
     * day.
     */
    FormattedDate getDateFromSelector();
    void setDate(Date date);

    /**
     * Tells the view whether the next-day button may pass today.
     */
    void setMovementLimitToCurrentDate(boolean limited);
}
