/*
 * Starts a language fetch that reports to a callback, and cancels it.
 */
package com.Zaltalin.TgApp;

public interface LanguageFetcher {
	void fetchLanguages(LanguageCallback callback);

	void cancelRequest();
}
