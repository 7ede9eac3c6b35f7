/*
 * Implements TabInteractor without declaring or overriding any member of its own.
 */
package com.Zaltalin.TgApp;

public class NullListener implements TabInteractor {
}
