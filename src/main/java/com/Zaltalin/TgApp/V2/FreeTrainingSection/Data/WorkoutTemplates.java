/*
 * Carries one template's idRutina, objective id and text, description, EscalaBorg id and
 * IdFamilia, and is Parcelable for passing between Android components. The six fields are written
 * and read back in one shared order. Equality looks at IdFamilia alone, so collection lookups that
 * rely on equals, such as List.contains or indexOf, treat any two templates of the same family as
 * the same entry.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutTemplates implements Parcelable
{
    private int idRutina;
    private int idObjetivo;
    private String descripcion;
    private String Objetivo;
    private int idEscalaBorg;
    private int IdFamilia;

    public WorkoutTemplates(int idRutina,
                            int idObjetivo,
                            String descripcion,
                            String objetivo,
                            int idEscalaBorg,
                            int idFamilia)
    {
        this.idRutina = idRutina;
        this.idObjetivo = idObjetivo;
        this.descripcion = descripcion;
        Objetivo = objetivo;
        this.idEscalaBorg = idEscalaBorg;
        IdFamilia = idFamilia;

    }

    /**
     * Reads in the order writeToParcel writes; descripcion and Objetivo are adjacent strings, so
     * swapping their reads on one side only would exchange the texts without an error.
     */
    protected WorkoutTemplates(Parcel in)
    {
        idRutina = in.readInt();
        idObjetivo = in.readInt();
        descripcion = in.readString();
        Objetivo = in.readString();
        idEscalaBorg = in.readInt();
        IdFamilia = in.readInt();
    }

    /**
     * Platform hook that rebuilds WorkoutTemplates objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<WorkoutTemplates> CREATOR = new Creator<WorkoutTemplates>()
    {
        @Override
        public WorkoutTemplates createFromParcel(Parcel in)
        {
            return new WorkoutTemplates(in);
        }

        @Override
        public WorkoutTemplates[] newArray(int size)
        {
            return new WorkoutTemplates[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is not used; ints and strings go out in the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(idRutina);
        dest.writeInt(idObjetivo);
        dest.writeString(descripcion);
        dest.writeString(Objetivo);
        dest.writeInt(idEscalaBorg);
        dest.writeInt(IdFamilia);
    }

    public int getIdRutina()
    {
        return idRutina;
    }

    public void setIdRutina(int idRutina)
    {
        this.idRutina = idRutina;
    }

    public int getIdObjetivo()
    {
        return idObjetivo;
    }

    public void setIdObjetivo(int idObjetivo)
    {
        this.idObjetivo = idObjetivo;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public String getObjetivo()
    {
        return Objetivo;
    }

    public void setObjetivo(String objetivo)
    {
        Objetivo = objetivo;
    }

    public int getIdEscalaBorg()
    {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg)
    {
        this.idEscalaBorg = idEscalaBorg;
    }

    public int getIdFamilia()
    {
        return IdFamilia;
    }

    public void setIdFamilia(int idFamilia)
    {
        IdFamilia = idFamilia;
    }

    /**
     * Ignores every field except IdFamilia: a template with idRutina 3 and IdFamilia 7 equals one
     * with idRutina 9 and IdFamilia 7, while two with IdFamilia 7 and 8 differ even if all else
     * matches. A null or non-WorkoutTemplates argument gives false.
     */
    @Override
    public boolean equals(Object o)
    {
        return o != null
                && o instanceof WorkoutTemplates
                && this.IdFamilia == (((WorkoutTemplates) o).getIdFamilia());

    }
}
