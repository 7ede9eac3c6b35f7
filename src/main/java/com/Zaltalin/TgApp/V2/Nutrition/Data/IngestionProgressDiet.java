/*
 * Carries three ints, idIngesta, calorias and diaSemanaIngesta, and moves them between Android
 * components as a Parcelable. They are written and read back in one fixed order, so the Parcel
 * constructor and writeToParcel must change together.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class IngestionProgressDiet implements Parcelable {

    private int idIngesta;
    private int calorias;
    private int diaSemanaIngesta;

    /**
     * All three values start at 0 until the setters run.
     */
    public IngestionProgressDiet(){}

    /**
     * Stores the values as given, with no range check on any of them.
     */
    public IngestionProgressDiet(int idIngesta, int calorias, int diaSemanaIngesta) {
        this.idIngesta = idIngesta;
        this.calorias = calorias;
        this.diaSemanaIngesta = diaSemanaIngesta;
    }

    public int getIdIngesta() {
        return idIngesta;
    }

    public void setIdIngesta(int idIngesta) {
        this.idIngesta = idIngesta;
    }

    public int getCalorias() {
        return calorias;
    }

    public void setCalorias(int calorias) {
        this.calorias = calorias;
    }

    public int getDiaSemanaIngesta() {
        return diaSemanaIngesta;
    }

    public void setDiaSemanaIngesta(int diaSemanaIngesta) {
        this.diaSemanaIngesta = diaSemanaIngesta;
    }

    /**
     * Reads idIngesta, calorias and diaSemanaIngesta in that order, matching writeToParcel.
     * Swapping two ints on one side only would silently exchange their values.
     */
    protected IngestionProgressDiet(Parcel in) {
        idIngesta = in.readInt();
        calorias = in.readInt();
        diaSemanaIngesta = in.readInt();
    }

    public static final Creator<IngestionProgressDiet> CREATOR = new Creator<IngestionProgressDiet>() {
        @Override
        public IngestionProgressDiet createFromParcel(Parcel in) {
            return new IngestionProgressDiet(in);
        }

        @Override
        public IngestionProgressDiet[] newArray(int size) {
            return new IngestionProgressDiet[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idIngesta);
        dest.writeInt(calorias);
        dest.writeInt(diaSemanaIngesta);
    }
}
