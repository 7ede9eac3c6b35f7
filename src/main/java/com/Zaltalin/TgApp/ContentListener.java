/*
 * Adds a content-change signal to the permission callback, so one listener receives both.
 */
package com.Zaltalin.TgApp;

public interface ContentListener extends FitnessPermissions.PermissionCallback {
    void onContentChanged();
}
