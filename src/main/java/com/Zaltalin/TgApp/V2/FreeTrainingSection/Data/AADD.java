/*
 * Holds one scheduled entry with its text, colour, room, start and end times, instructor and
 * several numeric ids, and can be passed between Android components as a Parcelable. The full
 * constructor sets every field, while the five-argument one sets only id, hInicio, actividad,
 * duracion and urlAADD and leaves the rest at Java defaults (0 for ints, null for references).
 * writeToParcel and the Parcel constructor walk the fields in one shared order, because a Parcel
 * is read back by position, and CREATOR is what the platform calls to rebuild instances. fecha is
 * set only by the full constructor and setFecha. isRequestPending always answers false.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.RequestStatus;

import org.json.JSONObject;

public class AADD implements Parcelable, RequestStatus
{
    private int id;
    private String hInicio;
    private String actividad;
    private int duracion;
    private String urlAADD;
    private String color;
    private String colorFont;
    private int dia;
    private String sala;
    private String apellidos;
    /**
     * Kept apart from the text in hInicio: no constructor or setter derives one from the other, so
     * callers that change the start time must update the string and these hour and minute numbers
     * together.
     */
    private int hInicioInt;
    private int mInicioInt;
    private String hFin;
    private String descripcion;
    private String intensidad;
    private String monitor;
    private String urlMonitor;
    private int idMonitor;
    private int idHorario;
    private int idGrupoActividad;
    private int idActExterna;
    private JSONObject fecha;
    private int idEscalaDificultad;
    private int idEscalaBorg;
    private String urlDificultad;

    /**
     * Fills only the five listed fields; every other int stays 0 and every other reference stays
     * null, so getColor, getSala or getFecha return null on an instance built here until the
     * matching setter is called.
     */
    public AADD(int id, String hInicio, String actividad, int duracion, String urlAADD)
    {
        this.id = id;
        this.hInicio = hInicio;
        this.actividad = actividad;
        this.duracion = duracion;
        this.urlAADD = urlAADD;

    }

    /**
     * Assigns each argument to the field of the same name with no checks, so null strings, a null
     * fecha and negative numbers are all stored as given.
     */
    public AADD(int id,
                String color,
                String colorFont,
                String actividad,
                int dia,
                String sala,
                String hInicio,
                String apellidos,
                int hInicioInt,
                int mInicioInt,
                String hFin,
                String urlAADD,
                String descripcion,
                int duracion,
                String intensidad,
                String monitor,
                String urlMonitor,
                int idMonitor,
                int idHorario,
                int idGrupoActividad,
                int idActExterna,
                JSONObject fecha,
                int idEscalaDificultad,
                int idEscalaBorg,
                String urlDificultad)
    {
        this.id = id;
        this.color = color;
        this.colorFont = colorFont;
        this.actividad = actividad;
        this.dia = dia;
        this.sala = sala;
        this.hInicio = hInicio;
        this.apellidos = apellidos;
        this.hInicioInt = hInicioInt;
        this.mInicioInt = mInicioInt;
        this.hFin = hFin;
        this.urlAADD = urlAADD;
        this.descripcion = descripcion;
        this.duracion = duracion;
        this.intensidad = intensidad;
        this.monitor = monitor;
        this.urlMonitor = urlMonitor;
        this.idMonitor = idMonitor;
        this.idHorario = idHorario;
        this.idGrupoActividad = idGrupoActividad;
        this.idActExterna = idActExterna;
        this.fecha = fecha;
        this.idEscalaDificultad = idEscalaDificultad;
        this.idEscalaBorg = idEscalaBorg;
        this.urlDificultad = urlDificultad;

    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them, which is not the
     * constructor's argument order (here apellidos follows monitor, while the constructor takes it
     * after hInicio). Adding, removing or reordering a read or write on one side only shifts every
     * later value onto the wrong field, and two adjacent strings swapped on one side would
     * silently exchange their texts.
     */
    protected AADD(Parcel in)
    {
        id = in.readInt();
        color = in.readString();
        colorFont = in.readString();
        actividad = in.readString();
        dia = in.readInt();
        sala = in.readString();
        hInicio = in.readString();
        hInicioInt = in.readInt();
        mInicioInt = in.readInt();
        hFin = in.readString();
        urlAADD = in.readString();
        descripcion = in.readString();
        duracion = in.readInt();
        intensidad = in.readString();
        monitor = in.readString();
        apellidos = in.readString();
        urlMonitor = in.readString();
        idMonitor = in.readInt();
        idHorario = in.readInt();
        idGrupoActividad = in.readInt();
        idActExterna = in.readInt();
        idEscalaDificultad = in.readInt();
        idEscalaBorg = in.readInt();
        urlDificultad = in.readString();

    }

    /**
     * Platform hook for rebuilding AADD objects and arrays from a Parcel; createFromParcel hands
     * the parcel straight to the protected constructor above.
     */
    public static final Creator<AADD> CREATOR = new Creator<AADD>()
    {
        @Override
        public AADD createFromParcel(Parcel in)
        {
            return new AADD(in);
        }

        @Override
        public AADD[] newArray(int size)
        {
            return new AADD[size];
        }
    };

    /**
     * Returns 0 because none of the values written are file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Sends ints through writeInt and strings through writeString in the fixed order the Parcel
     * constructor expects; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(color);
        dest.writeString(colorFont);
        dest.writeString(actividad);
        dest.writeInt(dia);
        dest.writeString(sala);
        // hInicio goes out as text and hInicioInt and mInicioInt follow as separate ints, so all
        // three come back independently after the round trip.
        dest.writeString(hInicio);
        dest.writeInt(hInicioInt);
        dest.writeInt(mInicioInt);
        dest.writeString(hFin);
        dest.writeString(urlAADD);
        dest.writeString(descripcion);
        dest.writeInt(duracion);
        dest.writeString(intensidad);
        dest.writeString(monitor);
        dest.writeString(apellidos);
        dest.writeString(urlMonitor);
        dest.writeInt(idMonitor);
        dest.writeInt(idHorario);
        dest.writeInt(idGrupoActividad);
        dest.writeInt(idActExterna);
        dest.writeInt(idEscalaDificultad);
        dest.writeInt(idEscalaBorg);
        dest.writeString(urlDificultad);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getColorFont()
    {
        return colorFont;
    }

    public void setColorFont(String colorFont)
    {
        this.colorFont = colorFont;
    }

    public String getActividad()
    {
        return actividad;
    }

    public void setActividad(String actividad)
    {
        this.actividad = actividad;
    }

    public int getDia()
    {
        return dia;
    }

    public void setDia(int dia)
    {
        this.dia = dia;
    }

    public String getSala()
    {
        return sala;
    }

    public void setSala(String sala)
    {
        this.sala = sala;
    }

    public String getHInicio()
    {
        return hInicio;
    }

    public void setHInicio(String hInicio)
    {
        this.hInicio = hInicio;
    }

    public int getHInicioInt()
    {
        return hInicioInt;
    }

    public void setHInicioInt(int hInicioInt)
    {
        this.hInicioInt = hInicioInt;
    }

    public int getMInicioInt()
    {
        return mInicioInt;
    }

    public void setMInicioInt(int mInicioInt)
    {
        this.mInicioInt = mInicioInt;
    }

    public String getUrlAADD()
    {
        return urlAADD;
    }

    public void setUrlAADD(String urlAADD)
    {
        this.urlAADD = urlAADD;
    }

    public String getHFin()
    {
        return hFin;
    }

    public void setHFin(String hFin)
    {
        this.hFin = hFin;
    }

    public int getDuracion()
    {
        return duracion;
    }

    public void setDuracion(int duracion)
    {
        this.duracion = duracion;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public String getIntensidad()
    {
        return intensidad;
    }

    public void setIntensidad(String intensidad)
    {
        this.intensidad = intensidad;
    }

    public String getMonitor()
    {
        return monitor;
    }

    public void setMonitor(String monitor)
    {
        this.monitor = monitor;
    }

    public String getApellidos()
    {
        return apellidos;
    }

    public void setApellidos(String apellidos)
    {
        this.apellidos = apellidos;
    }

    public String getUrlMonitor()
    {
        return urlMonitor;
    }

    public void setUrlMonitor(String urlMonitor)
    {
        this.urlMonitor = urlMonitor;
    }

    public int getIdMonitor()
    {
        return idMonitor;
    }

    public void setIdMonitor(int idMonitor)
    {
        this.idMonitor = idMonitor;
    }

    public int getIdHorario()
    {
        return idHorario;
    }

    public void setIdHorario(int idHorario)
    {
        this.idHorario = idHorario;
    }

    public int getIdGrupoActividad()
    {
        return idGrupoActividad;
    }

    public void setIdGrupoActividad(int idGrupoActividad)
    {
        this.idGrupoActividad = idGrupoActividad;
    }

    public int getIdActExterna()
    {
        return idActExterna;
    }

    public void setIdActExterna(int idActExterna)
    {
        this.idActExterna = idActExterna;
    }

    public JSONObject getFecha()
    {
        return fecha;
    }

    public void setFecha(JSONObject fecha)
    {
        this.fecha = fecha;
    }

    public int getIdEscalaDificultad()
    {
        return idEscalaDificultad;
    }

    public void setIdEscalaDificultad(int idEscalaDificultad)
    {
        this.idEscalaDificultad = idEscalaDificultad;
    }

    public int getIdEscalaBorg()
    {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg)
    {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getUrlDificultad()
    {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad)
    {
        this.urlDificultad = urlDificultad;
    }

    /**
     * Constant answer: an AADD never reports a pending request, whereas SecctionAADD always
     * returns true.
     */
    @Override
    public boolean isRequestPending()
    {
        return false;
    }
}
