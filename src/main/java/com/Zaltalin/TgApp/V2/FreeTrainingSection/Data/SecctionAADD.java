/*
 * Wraps a single title string and, unlike AADD, always reports true from isRequestPending.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import com.Zaltalin.TgApp.RequestStatus;

public class SecctionAADD implements RequestStatus
{
    private String title;

    public SecctionAADD(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public boolean isRequestPending()
    {
        return true;
    }
}
