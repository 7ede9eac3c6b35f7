/*
 * Plain holder for an id, a title, a subtitle and an int idDrawable, all set by the constructor
 * and changeable through setters, with no parcel support or other logic.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

public class TrainingFree
{

    private int id;
    private String title;
    private String subtitle;
    private int idDrawable;

    /**
     * Stores the arguments as given; a null title or subtitle is kept and returned unchanged by
     * the getters.
     */
    public TrainingFree(int id, String title, String subtitle, int idDrawable)
    {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.idDrawable = idDrawable;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public int getIdDrawable()
    {
        return idDrawable;
    }

    public void setIdDrawable(int idDrawable)
    {
        this.idDrawable = idDrawable;
    }
}
