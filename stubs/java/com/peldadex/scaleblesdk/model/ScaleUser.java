// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the person being weighed, whose data the body-composition figures need (sex 1 = man, 0 = woman; roleType 1 = athlete).
package com.peldadex.scaleblesdk.model;

import java.nio.charset.StandardCharsets;

public class ScaleUser {
    private static final ScaleUser USER = new ScaleUser();

    private int uid;
    private byte[] btId = new byte[0];
    private int age;
    private int sex;
    private int height;
    private int impedance;
    private int roleType;
    private float weight;

    public static ScaleUser getUser() {
        return USER;
    }

    // The id the scale stores the user under.
    public static byte[] toBtId(String id) {
        return id.getBytes(StandardCharsets.US_ASCII);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public byte[] getBtId() {
        return btId;
    }

    public void setBtId(byte[] btId) {
        this.btId = btId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    // Height in centimetres.
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "ScaleUser{uid=" + uid + ", age=" + age + ", sex=" + sex + ", height=" + height
                + ", impedance=" + impedance + ", roleType=" + roleType + ", weight=" + weight + "}";
    }
}
