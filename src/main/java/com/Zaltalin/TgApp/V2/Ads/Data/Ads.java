/*
 * Value object for one ad. It is Serializable so it can be put in an Intent extra whole. Its
 * string fields start as "", so an Ads built with the no-arg constructor, as AdsActivity does when
 * the extra is missing, gives empty texts rather than null.
 */
package com.Zaltalin.TgApp.V2.Ads.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A blocking ad as AdsFetcher parses it from the notifications service; it travels to AdsActivity
 * in the "ADS" extra.
 */
public class Ads implements Serializable {
    private int id;
    private long idCenter;
    /**
     * Starts as "" rather than null; the full constructor can still store null if it is given
     * null.
     */
    private String image = "";
    private String url = "";
    private Date startDate;
    private Date endDate;
    private String imageBtnAndroid = "";
    private String urlBtnAndroid = "";
    private String text = "";
    /**
     * Read through isClosable(); it is only ever set by the full constructor.
     */
    private boolean isClosable;
    /**
     * Kept as a plain int and returned as is by getInternalSection().
     */
    private int internalSection;

    public Ads() {
    }

    public Ads(int id, long idCenter, String image, String url, Date startDate, Date endDate,
               String imageBtnAndroid, String urlBtnAndroid, String text, boolean isClosable,
               int internalSection) {
        this.id = id;
        this.idCenter = idCenter;
        this.image = image;
        this.url = url;
        this.startDate = startDate;
        this.endDate = endDate;
        this.imageBtnAndroid = imageBtnAndroid;
        this.urlBtnAndroid = urlBtnAndroid;
        this.text = text;
        this.isClosable = isClosable;
        this.internalSection = internalSection;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBtnAndroid() {
        return urlBtnAndroid;
    }

    public String getText() {
        return text;
    }

    public boolean isClosable() {
        return isClosable;
    }

    public int getInternalSection() {
        return internalSection;
    }
}
