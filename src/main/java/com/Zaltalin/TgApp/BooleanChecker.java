/*
 * A single-method check that maps one boolean to a boolean result.
 */
package com.Zaltalin.TgApp;

public interface BooleanChecker {

	boolean check(boolean booleanToCheck);

}
