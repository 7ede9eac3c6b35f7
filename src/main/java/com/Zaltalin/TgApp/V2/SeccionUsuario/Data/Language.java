/*
 * Builds one picker entry from a JSON object and the current language code, and keeps a selection
 * flag that the picker can change later.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

import org.json.JSONObject;

/**
 * A language the app can use, as the languages service lists it ({id, code, name}); it is
 * selected when its code is the member's stored language.
 */
public class Language {
    private final int id;
    private final String code;
    private final String name;
    /**
     * The only mutable field, so the picker can move the check from one entry to another.
     */
    private boolean selected;

    public Language(JSONObject entry, String currentCode) {
        // optInt gives 0 when "id" is missing or is not a number.
        this.id = entry.optInt("id");
        this.code = entry.optString("code", "");
        // Missing name falls back to the code, so an entry of {"code":"es"} shows "es".
        this.name = entry.optString("name", code);
        // The comparison ignores case, so "ES" matches "es"; a null current code selects nothing.
        this.selected = code.equalsIgnoreCase(currentCode);
    }

    public int getId() { return id; }

    public String getCode() { return code; }

    public String getName() { return name; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
