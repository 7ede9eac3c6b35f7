/*
 * Supplies a single integer size.
 */
package com.Zaltalin.TgApp;

public interface SizeProvider {

	int getSize();
}
