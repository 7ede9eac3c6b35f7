/*
 * checkPermissions delivers the staff options; after detach, later calls deliver nothing.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the staff tutorial pager: reads which staff options the staff member has and hands
 * them to its AccessOptionsListener.
 */
public interface PermissionsContract {

    void checkPermissions();

    void detach();
}
