package com.Zaltalin.TgApp;

/**
 * Empty Headers. By default, do not add headers but you can extend {@link BaseHeaders} and use
 * {@link BaseHeaders#addHeader(String, String)} to add your own.
 */
public class EmptyHeaders extends BaseHeaders {
}
