/*
 * Holds three int hour values labelled morning, afternoon and night, kept in HM, HT and HN and
 * exposed through getters and setters named after those periods.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class SheduleAADDCenter
{
    private int HM;
    private int HT;
    private int HN;

    /**
     * Takes the values in morning, afternoon, night order and applies no range check, so any int,
     * including negatives, is kept.
     */
    public SheduleAADDCenter(int morningHour, int afternoonHour, int nightHour)
    {
        HM = morningHour;
        HT = afternoonHour;
        HN = nightHour;
    }

    public int getMorningHour()
    {
        return HM;
    }

    public void setMorningHour(int morningHour)
    {
        HM = morningHour;
    }

    public int getAfternoonHour()
    {
        return HT;
    }

    public void setAfternoonHour(int afternoonHour)
    {
        HT = afternoonHour;
    }

    public int getNightHour()
    {
        return HN;
    }

    public void setNightHour(int nightHour)
    {
        HN = nightHour;
    }
}
