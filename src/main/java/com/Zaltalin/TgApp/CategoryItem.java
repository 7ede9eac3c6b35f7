/*
 * Holds one mindfulness category: its title, its image and its items as raw JSON array text, built
 * either from three strings or from a JSON object.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItem {
    private String title;
    private String image;

    private String items;
    public CategoryItem(String title,String image, String items) {
        this.title = title;
        this.image = image;
        this.items = items;
    }

    /**
     * Each of "title", "image" and "items" must be present; a missing key throws JSONException and
     * no item is created. items stays unparsed until
     * MindfulnessCategoriesPresenter.getDetailsForCategory reads it.
     */
    public CategoryItem(JSONObject item) throws JSONException {
        this.title = item.getString("title");
        this.image = item.getString("image");
        this.items = item.getString("items");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
