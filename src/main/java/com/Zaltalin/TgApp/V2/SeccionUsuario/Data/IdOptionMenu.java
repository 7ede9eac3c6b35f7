/*
 * Holds the fixed set of option ids, 1 through 15, that a home shortcut may carry.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * The home shortcut ids the app can open (sorted ascending: the menu filter searches it); shortcuts
 * the server sends with any other id are dropped.
 */
public class IdOptionMenu {
    public static final int[] menuOptions = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
}
