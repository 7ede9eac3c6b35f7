/*
 * Receives the result of a language fetch: the response JSON, or two error strings.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface LanguageCallback {
	void onLanguagesLoaded(JSONObject object);

	void onLanguagesError(String error, String code);
}
