/*
 * Plain holder for a member's profile, filled field by field after the no-argument constructor,
 * all at once through the eleven-argument constructor, or from a JSON object. Fields are public
 * and also have getters and setters, so both kinds of access reach the same values.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {


    /**
     * Public, so code can change any field without going through the setters.
     */
    public int memberId;
    public String name;
    public String lastName;
    public String email;
    public String postalCode;
    public int gender;
    public String phone;
    public String birthDate;
    public String token;
    public int userId;
    public String facebookToken;


    /**
     * Leaves numbers at 0 and strings null until they are set.
     */
    public UserProfile() {
        super();
    }

    /**
     * Arguments are positional: id goes to memberId, nombre to name, apellidos to lastName, cp to
     * postalCode, sexo to gender, telefono to phone, fechaNacimiento to birthDate and fbToken to
     * facebookToken; swapping two String arguments compiles but stores the wrong values.
     */
    public UserProfile(int id,
                       String nombre,
                       String apellidos,
                       String email,
                       String cp,
                       int sexo,
                       String telefono,
                       String fechaNacimiento,
                       String token,
                       int userId,
                       String fbToken) {

        this.memberId = id;
        this.name = nombre;
        this.lastName = apellidos;
        this.email = email;
        this.postalCode = cp;
        this.gender = sexo;
        this.phone = telefono;
        this.birthDate = fechaNacimiento;
        this.token = token;
        this.userId = userId;
        this.facebookToken = fbToken;
    }

    /**
     * JSON keys differ from field names: "id" feeds memberId, "userID" feeds userId with that
     * capitalisation, and "tokenFB" feeds facebookToken. Every key must be present, since a
     * missing one throws JSONException and no profile is built.
     */
    public UserProfile(JSONObject object) throws JSONException {
        this.memberId = object.getInt("id");
        this.name = object.getString("nombre");
        this.lastName = object.getString("apellidos");
        this.email = object.getString("email");
        this.postalCode = object.getString("cp");
        // gender is read with getInt, so the "sexo" value must be a number or numeric text.
        this.gender = object.getInt("sexo");
        this.phone = object.getString("telefono");
        this.birthDate = object.getString("fechaNacimiento");
        this.token = object.getString("token");
        this.userId = object.getInt("userID");
        this.facebookToken = object.getString("tokenFB");
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }
}
