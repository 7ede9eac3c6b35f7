/*
 * Mutable holder for one activity or sport entry: an id, a duration, a completion date held as
 * text, a workout type id and a distance.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class ParametersAddActivityAndSport
{
    private int id;
    private int duration;
    private String dateCompleted;
    private int idTypeWorkout;
    private int distance;

    /**
     * Starts every number at 0 and dateCompleted at an empty string rather than null, so
     * getDateCompleted does not return null until setDateCompleted is given null.
     */
    public ParametersAddActivityAndSport()
    {
        id = 0;
        duration = 0;
        dateCompleted = "";
        idTypeWorkout = 0;
        distance = 0;

    }

    /**
     * Stores the five arguments as given, with no range check on duration or distance and no
     * format check on dateCompleted.
     */
    public ParametersAddActivityAndSport(int id, int duration, String dateCompleted, int idTypeWorkout, int distance)
    {
        this.id = id;
        this.duration = duration;
        this.dateCompleted = dateCompleted;
        this.idTypeWorkout = idTypeWorkout;
        this.distance = distance;

    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public String getDateCompleted()
    {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted)
    {
        this.dateCompleted = dateCompleted;
    }

    public int getIdTypeWorkout()
    {
        return idTypeWorkout;
    }

    public void setIdTypeWorkout(int idTypeWorkout)
    {
        this.idTypeWorkout = idTypeWorkout;
    }

    public int getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

}
