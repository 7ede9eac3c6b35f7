/*
 * Holds a menu entry's text fields (grasas, hidratos, id, nombre, preparacion, proteinas,
 * resource_uri, kcals) together with the ints diaSelect, calorias, idIngesta and idIntake and the
 * String fecha. It passes between Android components as a Parcelable. It also implements
 * RequestStatus and reports no pending request in every case. kcals is a String while calorias is
 * a separate int, and nothing here links or converts one to the other.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.RequestStatus;

public class Menu implements Parcelable, RequestStatus {

    /**
     * The nutrient amounts and kcals are Strings stored as supplied, with no parsing or
     * validation.
     */
    private String grasas;
    private String hidratos;
    private String id;
    private String nombre;
    private String preparacion;
    private String proteinas;
    private String resource_uri;
    private String kcals;

    /**
     * diaSelect, calorias, idIngesta and idIntake default to 0 on a no-argument instance, and
     * fecha defaults to null.
     */
    private int diaSelect;
    private String fecha;

    private int calorias;
    private int idIngesta;
    private int idIntake;

    public Menu(){}

    /**
     * Assigns all thirteen arguments unchanged. Null Strings are kept and later written to the
     * parcel as null.
     */
    public Menu(String grasas, String hidratos, String id, String nombre, String preparacion, String proteinas, String resource_uri, String kcals, int diaSelect, String fecha, int calorias, int idIngesta, int idIntake) {
        this.grasas = grasas;
        this.hidratos = hidratos;
        this.id = id;
        this.nombre = nombre;
        this.preparacion = preparacion;
        this.proteinas = proteinas;
        this.resource_uri = resource_uri;
        this.kcals = kcals;
        this.diaSelect = diaSelect;
        this.fecha = fecha;
        this.calorias = calorias;
        this.idIngesta = idIngesta;
        this.idIntake = idIntake;
    }

    public String getGrasas() {
        return grasas;
    }

    public void setGrasas(String grasas) {
        this.grasas = grasas;
    }

    public String getHidratos() {
        return hidratos;
    }

    public void setHidratos(String hidratos) {
        this.hidratos = hidratos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPreparacion() {
        return preparacion;
    }

    public void setPreparacion(String preparacion) {
        this.preparacion = preparacion;
    }

    public String getProteinas() {
        return proteinas;
    }

    public void setProteinas(String proteinas) {
        this.proteinas = proteinas;
    }

    public String getResourceUri() {
        return resource_uri;
    }

    public void setResourceUri(String resourceUri) {
        this.resource_uri = resourceUri;
    }

    public String getKcals() {
        return kcals;
    }

    public void setKcals(String kcals) {
        this.kcals = kcals;
    }

    public int getDiaSelect() {
        return diaSelect;
    }

    public void setDiaSelect(int diaSelect) {
        this.diaSelect = diaSelect;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getCalorias() {
        return calorias;
    }

    public void setCalorias(int calorias) {
        this.calorias = calorias;
    }

    public int getIdIngesta() {
        return idIngesta;
    }

    public void setIdIngesta(int idIngesta) {
        this.idIngesta = idIngesta;
    }

    public int getIdIntake() {
        return idIntake;
    }

    public void setIdIntake(int idIntake) {
        this.idIntake = idIntake;
    }

    /**
     * The field order must match writeToParcel exactly: eight Strings, diaSelect, fecha, then
     * three ints. Because fecha sits between ints, moving it on one side only would misread every
     * value after it.
     */
    protected Menu(Parcel in) {
        grasas = in.readString();
        hidratos = in.readString();
        id = in.readString();
        nombre = in.readString();
        preparacion = in.readString();
        proteinas = in.readString();
        resource_uri = in.readString();
        kcals = in.readString();
        diaSelect = in.readInt();
        fecha = in.readString();
        calorias = in.readInt();
        idIngesta = in.readInt();
        idIntake = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grasas);
        dest.writeString(hidratos);
        dest.writeString(id);
        dest.writeString(nombre);
        dest.writeString(preparacion);
        dest.writeString(proteinas);
        dest.writeString(resource_uri);
        dest.writeString(kcals);
        dest.writeInt(diaSelect);
        dest.writeString(fecha);
        dest.writeInt(calorias);
        dest.writeInt(idIngesta);
        dest.writeInt(idIntake);
    }

    /**
     * Parcel looks up this public static CREATOR to rebuild Menu objects.
     */
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {

        @Override
        public Menu createFromParcel(Parcel parcel) {
            return new Menu(parcel);
        }

        @Override
        public Menu[] newArray(int size) {
            // Every slot of the returned array starts null.
            return new Menu[size];
        }


    };


    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Returns false unconditionally, so a caller checking RequestStatus never sees this object as
     * waiting on a request.
     */
    @Override
    public boolean isRequestPending()
    {
        return false;
    }
}
