/*
 * Empty marker interface; it declares no methods for an implementing type to provide.
 */
package com.Zaltalin.TgApp;

public interface Marker {}
