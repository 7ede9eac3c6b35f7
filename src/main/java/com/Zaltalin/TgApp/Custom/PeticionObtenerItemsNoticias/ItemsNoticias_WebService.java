/*
 * Holds one news item with fifteen values. It can be built empty, from every value passed in
 * order, or from a JSONObject that must carry all fifteen keys. Most fields are public and also
 * have getters and setters, while uriVideo and typeMedia are private and reachable only through
 * constructors and accessors. As a Serializable, an instance can be written out and read back
 * whole.
 */
package com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsNoticias_WebService implements Serializable
{
    public int id;
    public String titulo1;
    public String titulo2;
    public String descripcion1;
    public String tP;
    public int v;
    public int b;
    public String ext;
    public int tipo;
    public String urlList;
    public String urlFicha;
    public int newl;
    public int newf;
    private String uriVideo;
    private int typeMedia;


    // ------------------------------------------------------------------------
    // Start - Builtin
    // ------------------------------------------------------------------------


    public ItemsNoticias_WebService()
    {
    }

    /**
     * Arguments follow the field order; several int parameters sit next to each other, for example
     * v and b or newl and newf, so swapping two of them still compiles.
     */
    public ItemsNoticias_WebService(int id, String titulo1, String titulo2, String descripcion1, String tP, int v, int b, String ext, int tipo, String urlList, String urlFicha, int newl, int newf, String uriVideo,int typeMedia)
    {
        this.id = id;
        this.titulo1 = titulo1;
        this.titulo2 = titulo2;
        this.descripcion1 = descripcion1;
        this.tP = tP;
        this.v = v;
        this.b = b;
        this.ext = ext;
        this.tipo = tipo;
        this.urlList = urlList;
        this.urlFicha = urlFicha;
        this.newl = newl;
        this.newf = newf;
        this.uriVideo = uriVideo;
        this.typeMedia = typeMedia;
    }

    /**
     * getInt and getString throw JSONException when a key is missing or its value can't be
     * converted, so one missing key rejects the whole item. getInt also accepts a numeric string,
     * turning "3" or 3.7 into 3, and getString turns a number into its text.
     */
    public ItemsNoticias_WebService(JSONObject jsonObject) throws JSONException
    {
        // Fields are filled top to bottom. A throw at any key ends the constructor, so the caller
        // never receives a partly built object.
        this.id = jsonObject.getInt("id");
        this.titulo1 = jsonObject.getString("titulo1");
        this.titulo2 = jsonObject.getString("titulo2");
        this.descripcion1 = jsonObject.getString("descripcion1");
        this.tP = jsonObject.getString("tP");
        this.v = jsonObject.getInt("v");
        this.b = jsonObject.getInt("b");
        this.ext = jsonObject.getString("ext");
        this.tipo = jsonObject.getInt("tipo");
        this.urlList = jsonObject.getString("urlList");
        this.urlFicha = jsonObject.getString("urlFicha");
        this.newl = jsonObject.getInt("newl");
        this.newf = jsonObject.getInt("newf");
        // uriVideo and typeMedia are required like the others, so a payload lacking either one
        // fails here.
        this.uriVideo = jsonObject.getString("uriVideo");
        this.typeMedia = jsonObject.getInt("typeMedia");
    }


    // ------------------------------------------------------------------------
    // End - Builtin
    // ------------------------------------------------------------------------


    // ------------------------------------------------------------------------
    // Start - Getters & Setters
    // ------------------------------------------------------------------------


    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getTitulo1()
    {
        return titulo1;
    }

    public void setTitulo1(String titulo1)
    {
        this.titulo1 = titulo1;
    }

    public String getTitulo2()
    {
        return titulo2;
    }

    public void setTitulo2(String titulo2)
    {
        this.titulo2 = titulo2;
    }

    public String getDescripcion1()
    {
        return descripcion1;
    }

    public void setDescripcion1(String descripcion1)
    {
        this.descripcion1 = descripcion1;
    }

    public String getTP()
    {
        return tP;
    }

    public void setTP(String tP)
    {
        this.tP = tP;
    }

    public int getV()
    {
        return v;
    }

    public void setV(int v)
    {
        this.v = v;
    }

    public int getB()
    {
        return b;
    }

    public void setB(int b)
    {
        this.b = b;
    }

    public String getExt()
    {
        return ext;
    }

    public void setExt(String ext)
    {
        this.ext = ext;
    }

    public int getTipo()
    {
        return tipo;
    }

    public void setTipo(int tipo)
    {
        this.tipo = tipo;
    }

    public String getUrlList()
    {
        return urlList;
    }

    public void setUrlList(String urlList)
    {
        this.urlList = urlList;
    }

    public String getUrlFicha()
    {
        return urlFicha;
    }

    public void setUrlFicha(String urlFicha)
    {
        this.urlFicha = urlFicha;
    }

    public int getNewl()
    {
        return newl;
    }

    public void setNewl(int newl)
    {
        this.newl = newl;
    }

    public int getNewf()
    {
        return newf;
    }

    public void setNewf(int newf)
    {
        this.newf = newf;
    }

    /**
     * The only way outside this class to read uriVideo, which, unlike most fields, is private.
     */
    public String getUriVideo()
    {
        return uriVideo;
    }

    public void setUriVideo(String uriVideo)
    {
        this.uriVideo = uriVideo;
    }

    /**
     * The only way outside this class to read typeMedia, which is private like uriVideo.
     */
    public int getTypeMedia()
    {
        return typeMedia;
    }

    public void setTypeMedia(int typeMedia)
    {
        this.typeMedia = typeMedia;
    }


    // ------------------------------------------------------------------------
    // End - Getters & Setters
    // ------------------------------------------------------------------------


}
