/*
 * Carries one exercise's id, image address, name, group, description and an extra JSONObject, and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle id followed by four strings in one shared order, and masInfo is set only through the
 * constructor or setMasInfo.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Exercise implements Parcelable
{

    private int id;
    private String ejerIMGURL;
    private String nombre;
    private String grupoActividad;
    private String descripcion;
    private JSONObject masInfo;

    public Exercise(int id, String ejerIMGURL, String nombre, String grupoActividad, String descripcion, JSONObject masInfo)
    {
        this.id = id;
        this.ejerIMGURL = ejerIMGURL;
        this.nombre = nombre;
        this.grupoActividad = grupoActividad;
        this.descripcion = descripcion;
        this.masInfo = masInfo;
    }

    /**
     * Reads id, then ejerIMGURL, nombre, grupoActividad and descripcion, mirroring writeToParcel;
     * the four strings sit next to each other, so reordering them on one side only would exchange
     * their texts without any error.
     */
    protected Exercise(Parcel in)
    {
        id = in.readInt();
        ejerIMGURL = in.readString();
        nombre = in.readString();
        grupoActividad = in.readString();
        descripcion = in.readString();
    }

    /**
     * Platform hook that rebuilds Exercise objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>()
    {
        @Override
        public Exercise createFromParcel(Parcel in)
        {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size)
        {
            return new Exercise[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the values go out in the same sequence the Parcel constructor reads them
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(ejerIMGURL);
        dest.writeString(nombre);
        dest.writeString(grupoActividad);
        dest.writeString(descripcion);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getEjerIMGURL()
    {
        return ejerIMGURL;
    }

    public void setEjerIMGURL(String ejerIMGURL)
    {
        this.ejerIMGURL = ejerIMGURL;
    }

    public String getNombre()
    {
        return nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String getGrupoActividad()
    {
        return grupoActividad;
    }

    public void setGrupoActividad(String grupoActividad)
    {
        this.grupoActividad = grupoActividad;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public JSONObject getMasInfo()
    {
        return masInfo;
    }

    public void setMasInfo(JSONObject masInfo)
    {
        this.masInfo = masInfo;
    }
}
