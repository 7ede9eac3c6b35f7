/*
 * HTTP header names held in static, non-final, reassignable string fields.
 */
package com.Zaltalin.TgApp;

public class HeaderKeys
{
    public static String headerOrigin = "ORIGIN";
    public static String headerCustom = "custom";
    public static String headerAuthorization = "authorization";
}
