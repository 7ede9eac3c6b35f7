/*
 * Model type for the queries screen; it declares no methods.
 */
package com.Zaltalin.TgApp;

public interface QueriesModel
{
}
