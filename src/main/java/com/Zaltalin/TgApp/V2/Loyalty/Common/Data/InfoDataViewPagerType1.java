/*
 * Holds one pager page of three items as a mutable bean: each item has an image address, a title
 * and a value, all stored as text. Every field starts null and is set one by one; nothing checks
 * that all three items are filled. The getters return exactly what the setters stored. The numbers
 * 1 to 3 are the item's position on the page, and items 2 and 3 repeat item 1's three fields.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * One page of a loyalty information pager with three items, each an image, a title and a points value.
 */
public class InfoDataViewPagerType1 {
    /**
     * Item 1's fields; items 2 and 3 below follow the same pattern.
     */
    private String urlImgItem1;
    private String titleItem1;
    /**
     * Kept as text like the other fields, so no number formatting happens here.
     */
    private String valueItem1;
    private String urlImgItem2;
    private String titleItem2;
    private String valueItem2;
    private String urlImgItem3;
    private String titleItem3;
    private String valueItem3;

    public String getUrlImgItem1() {
        return urlImgItem1;
    }

    public void setUrlImgItem1(String urlImgItem1) {
        this.urlImgItem1 = urlImgItem1;
    }

    public String getTitleItem1() {
        return titleItem1;
    }

    public void setTitleItem1(String titleItem1) {
        this.titleItem1 = titleItem1;
    }

    public String getValueItem1() {
        return valueItem1;
    }

    public void setValueItem1(String valueItem1) {
        this.valueItem1 = valueItem1;
    }

    public String getUrlImgItem2() {
        return urlImgItem2;
    }

    public void setUrlImgItem2(String urlImgItem2) {
        this.urlImgItem2 = urlImgItem2;
    }

    public String getTitleItem2() {
        return titleItem2;
    }

    public void setTitleItem2(String titleItem2) {
        this.titleItem2 = titleItem2;
    }

    public String getValueItem2() {
        return valueItem2;
    }

    public void setValueItem2(String valueItem2) {
        this.valueItem2 = valueItem2;
    }

    public String getUrlImgItem3() {
        return urlImgItem3;
    }

    public void setUrlImgItem3(String urlImgItem3) {
        this.urlImgItem3 = urlImgItem3;
    }

    public String getTitleItem3() {
        return titleItem3;
    }

    public void setTitleItem3(String titleItem3) {
        this.titleItem3 = titleItem3;
    }

    public String getValueItem3() {
        return valueItem3;
    }

    public void setValueItem3(String valueItem3) {
        this.valueItem3 = valueItem3;
    }
}
