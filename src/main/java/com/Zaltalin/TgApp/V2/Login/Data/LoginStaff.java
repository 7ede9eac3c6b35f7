/*
 * Holds nineteen values (five ints, thirteen strings and one boolean) and lets them travel between
 * Android components as a Parcelable. writeToParcel writes the fields in one fixed order, and the
 * protected Parcel constructor reads them back in that same order; CREATOR calls that constructor.
 * The public constructors and setters fill the object in the other cases. Any field that is added,
 * removed or reordered must be changed in both methods together, or every later field is read from
 * the wrong position.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStaff implements Parcelable {
    private int IdIdioma;
    private String Centro;
    private String Foto;
    private String Foto1;
    private String Nombre;
    private String IdChat;
    private String URLPersonal;
    private String LoginChat;
    private String PassChat;
    private boolean Chat;
    private String Token;
    private String Apellidos;
    private String Email;
    private String Apodo;
    private int Id;
    private int Sexo;
    private int IdCentro;
    private String BaseURL;
    private int TiempoModalAcceso;

    /**
     * Arguments arrive with idCentro before sexo, which is the reverse of the field and parcel
     * order (Sexo, then IdCentro). Callers must follow this signature, not the field list;
     * swapping the two still compiles because both are int.
     */
    public LoginStaff(int idIdioma, String centro, String foto, String foto1, String nombre, String idChat, String URLPersonal, String loginChat, String passChat, boolean chat, String token, String apellidos, String email, String apodo, int id, int idCentro, int sexo, String baseUrl, int tiempoModalAcceso) {
        IdIdioma = idIdioma;
        Centro = centro;
        Foto = foto;
        Foto1 = foto1;
        Nombre = nombre;
        IdChat = idChat;
        this.URLPersonal = URLPersonal;
        LoginChat = loginChat;
        PassChat = passChat;
        Chat = chat;
        Token = token;
        Apellidos = apellidos;
        Email = email;
        Apodo = apodo;
        Id = id;
        IdCentro = idCentro;
        Sexo = sexo;
        BaseURL = baseUrl;
        TiempoModalAcceso = tiempoModalAcceso;
    }

    /**
     * Leaves every int at 0, Chat false and each String null until setters run. Null strings
     * survive parceling because Parcel.writeString accepts null and readString returns it.
     */
    public LoginStaff() {

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<LoginStaff> CREATOR = new Creator<LoginStaff>() {
        @Override
        public LoginStaff createFromParcel(Parcel in) {
            return new LoginStaff(in);
        }

        @Override
        public LoginStaff[] newArray(int size) {
            return new LoginStaff[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: one int, eight strings, a byte, four
     * strings, three ints, one string and a final int.
     */
    protected LoginStaff(Parcel in) {
        IdIdioma = in.readInt();
        Centro = in.readString();
        Foto = in.readString();
        Foto1 = in.readString();
        Nombre = in.readString();
        IdChat = in.readString();
        URLPersonal = in.readString();
        LoginChat = in.readString();
        PassChat = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for Chat.
        Chat = in.readByte() != 0;
        Token = in.readString();
        Apellidos = in.readString();
        Email = in.readString();
        Apodo = in.readString();
        Id = in.readInt();
        Sexo = in.readInt();
        IdCentro = in.readInt();
        BaseURL = in.readString();
        TiempoModalAcceso = in.readInt();
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, and the Parcel constructor must mirror it; flags is
     * never consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IdIdioma);
        dest.writeString(Centro);
        dest.writeString(Foto);
        dest.writeString(Foto1);
        dest.writeString(Nombre);
        dest.writeString(IdChat);
        dest.writeString(URLPersonal);
        dest.writeString(LoginChat);
        dest.writeString(PassChat);
        // Chat goes out as a single byte, 1 for true and 0 for false, which the reader turns back
        // into a boolean.
        dest.writeByte((byte) (Chat ? 1 : 0));
        dest.writeString(Token);
        dest.writeString(Apellidos);
        dest.writeString(Email);
        dest.writeString(Apodo);
        dest.writeInt(Id);
        // Sexo is written before IdCentro, following the field order rather than the constructor's
        // argument order.
        dest.writeInt(Sexo);
        dest.writeInt(IdCentro);
        dest.writeString(BaseURL);
        dest.writeInt(TiempoModalAcceso);
    }

    public int getIdIdioma() {
        return IdIdioma;
    }

    public void setIdIdioma(int idIdioma) {
        IdIdioma = idIdioma;
    }

    public String getCentro() {
        return Centro;
    }

    public void setCentro(String centro) {
        Centro = centro;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getFoto1() {
        return Foto1;
    }

    public void setFoto1(String foto1) {
        Foto1 = foto1;
    }

    public String getIdChat() {
        return IdChat;
    }

    public void setIdChat(String idChat) {
        IdChat = idChat;
    }

    public String getURLPersonal() {
        return URLPersonal;
    }

    public void setURLPersonal(String URLPersonal) {
        this.URLPersonal = URLPersonal;
    }

    public String getLoginChat() {
        return LoginChat;
    }

    public void setLoginChat(String loginChat) {
        LoginChat = loginChat;
    }

    public String getPassChat() {
        return PassChat;
    }

    public void setPassChat(String passChat) {
        PassChat = passChat;
    }

    public boolean isChat() {
        return Chat;
    }

    public void setChat(boolean chat) {
        Chat = chat;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getApellidos() {
        return Apellidos;
    }

    public void setApellidos(String apellidos) {
        Apellidos = apellidos;
    }

    public String getApodo() {
        return Apodo;
    }

    public void setApodo(String apodo) {
        Apodo = apodo;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getSexo() {
        return Sexo;
    }

    public void setSexo(int sexo) {
        Sexo = sexo;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        IdCentro = idCentro;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public int getTiempoModalAcceso() {
        return TiempoModalAcceso;
    }

    public void setTiempoModalAcceso(int tiempoModalAcceso) {
        TiempoModalAcceso = tiempoModalAcceso;
    }
}
