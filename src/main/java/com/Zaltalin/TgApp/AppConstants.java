/*
 * Holds two public, mutable static strings: a project code and a product name.
 */
package com.Zaltalin.TgApp;

public class AppConstants {

	// ===========================================================
	// Constants
	// ===========================================================

	public static String PROJECT_CODE ="nagi";

	public static String PRODUCT_NAME ="gofitplus";
}
