/*
 * Describes a workout objective with several numeric ids, label and photo texts, descriptions, an
 * EscalaBorg id and label, and an editable flag, and is Parcelable so it can be passed between
 * Android components. All fifteen fields are written and read back in one shared order, with the
 * boolean carried as a single byte. Field names begin with a capital letter while their accessors
 * use the usual camel case (IdFamilia behind getIdFamilia, IsEditable behind isEditable and
 * setEditable); urlFoto is the only lower-case field and is assigned through this.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjetivesWorkout implements Parcelable
{
    private int IdPrimariObjetivo;
    private int IdFamilia;
    private int IdObjetivo;
    private int Id;
    private int IdCentro;
    private String NombreFoto;
    private String Etiqueta;
    private String urlFoto;
    private int IdIdioma;
    private String EtiquetaDescripcion;
    private String Objetivo;
    private String Descripcion;
    private int IdEscalaBorg;
    private String EscalaBorg;
    /**
     * A primitive, so it defaults to false; it crosses a parcel as byte 1 for true and 0 for
     * false.
     */
    private boolean IsEditable;

    /**
     * Takes etiqueta before nombreFoto, the reverse of the parcel order (NombreFoto, urlFoto,
     * Etiqueta); since both are Strings, swapping the two arguments at a call site compiles and
     * stores each text in the other's field.
     */
    public ObjetivesWorkout(int idPrimariObjetivo,
                            int idFamilia,
                            int idObjetivo,
                            int id,
                            int idCentro,
                            String etiqueta,
                            String nombreFoto,
                            String urlFoto,
                            int idIdioma,
                            String etiquetaDescripcion,
                            String objetivo,
                            String descripcion,
                            int idEscalaBorg,
                            String escalaBorg,
                            boolean isEditable)
    {
        IdPrimariObjetivo = idPrimariObjetivo;
        IdFamilia = idFamilia;
        IdObjetivo = idObjetivo;
        Id = id;
        IdCentro = idCentro;
        Etiqueta = etiqueta;
        NombreFoto = nombreFoto;
        this.urlFoto = urlFoto;
        IdIdioma = idIdioma;
        EtiquetaDescripcion = etiquetaDescripcion;
        Objetivo = objetivo;
        Descripcion = descripcion;
        IdEscalaBorg = idEscalaBorg;
        EscalaBorg = escalaBorg;
        IsEditable = isEditable;

    }

    /**
     * Must read in writeToParcel's order; a mismatch between neighbouring fields of the same type
     * does not fail, e.g. reading Etiqueta before NombreFoto would just exchange the two texts.
     */
    protected ObjetivesWorkout(Parcel in)
    {
        IdPrimariObjetivo = in.readInt();
        IdFamilia = in.readInt();
        IdObjetivo = in.readInt();
        Id = in.readInt();
        IdCentro = in.readInt();
        NombreFoto = in.readString();
        urlFoto = in.readString();
        Etiqueta = in.readString();
        IdIdioma = in.readInt();
        EtiquetaDescripcion = in.readString();
        Objetivo = in.readString();
        Descripcion = in.readString();
        IdEscalaBorg = in.readInt();
        EscalaBorg = in.readString();
        // Any non-zero byte counts as true, so the 1 written by writeToParcel gives true and the 0
        // gives false.
        IsEditable = in.readByte() != 0;
    }

    /**
     * Platform hook that rebuilds ObjetivesWorkout objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ObjetivesWorkout> CREATOR = new Creator<ObjetivesWorkout>()
    {
        @Override
        public ObjetivesWorkout createFromParcel(Parcel in)
        {
            return new ObjetivesWorkout(in);
        }

        @Override
        public ObjetivesWorkout[] newArray(int size)
        {
            return new ObjetivesWorkout[size];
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
     * flags is not used; each field is written with the call its type needs, in the order the
     * Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(IdPrimariObjetivo);
        dest.writeInt(IdFamilia);
        dest.writeInt(IdObjetivo);
        dest.writeInt(Id);
        dest.writeInt(IdCentro);
        dest.writeString(NombreFoto);
        dest.writeString(urlFoto);
        dest.writeString(Etiqueta);
        dest.writeInt(IdIdioma);
        dest.writeString(EtiquetaDescripcion);
        dest.writeString(Objetivo);
        dest.writeString(Descripcion);
        dest.writeInt(IdEscalaBorg);
        dest.writeString(EscalaBorg);
        // The boolean goes out as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with a non-zero test.
        dest.writeByte((byte) (IsEditable ? 1 : 0));
    }

    public int getIdPrimariObjetivo()
    {
        return IdPrimariObjetivo;
    }

    public void setIdPrimariObjetivo(int idPrimariObjetivo)
    {
        IdPrimariObjetivo = idPrimariObjetivo;
    }

    public int getIdFamilia()
    {
        return IdFamilia;
    }

    public void setIdFamilia(int idFamilia)
    {
        IdFamilia = idFamilia;
    }

    public int getIdObjetivo()
    {
        return IdObjetivo;
    }

    public void setIdObjetivo(int idObjetivo)
    {
        IdObjetivo = idObjetivo;
    }

    public int getId()
    {
        return Id;
    }

    public void setId(int id)
    {
        Id = id;
    }

    public int getIdCentro()
    {
        return IdCentro;
    }

    public void setIdCentro(int idCentro)
    {
        IdCentro = idCentro;
    }

    public String getNombreFoto()
    {
        return NombreFoto;
    }

    public void setNombreFoto(String nombreFoto)
    {
        NombreFoto = nombreFoto;
    }

    public String getEtiqueta()
    {
        return Etiqueta;
    }

    public void setEtiqueta(String etiqueta)
    {
        Etiqueta = etiqueta;
    }

    public String getUrlFoto()
    {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto)
    {
        this.urlFoto = urlFoto;
    }

    public int getIdIdioma()
    {
        return IdIdioma;
    }

    public void setIdIdioma(int idIdioma)
    {
        IdIdioma = idIdioma;
    }

    public String getEtiquetaDescripcion()
    {
        return EtiquetaDescripcion;
    }

    public void setEtiquetaDescripcion(String etiquetaDescripcion)
    {
        EtiquetaDescripcion = etiquetaDescripcion;
    }

    public String getObjetivo()
    {
        return Objetivo;
    }

    public void setObjetivo(String objetivo)
    {
        Objetivo = objetivo;
    }

    public String getDescripcion()
    {
        return Descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        Descripcion = descripcion;
    }

    public int getIdEscalaBorg()
    {
        return IdEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg)
    {
        IdEscalaBorg = idEscalaBorg;
    }

    public String getEscalaBorg()
    {
        return EscalaBorg;
    }

    public void setEscalaBorg(String escalaBorg)
    {
        EscalaBorg = escalaBorg;
    }

    public boolean isEditable()
    {
        return IsEditable;
    }

    public void setEditable(boolean editable)
    {
        IsEditable = editable;
    }
}
