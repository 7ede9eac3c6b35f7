/*
 * Declares no members, so implementing it only adds the type.
 */
package com.Zaltalin.TgApp;

public abstract interface RoutineSearchView
{
}
