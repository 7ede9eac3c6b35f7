/*
 * Maps permission and content events onto a loadable view: a content change hides it, granted
 * permissions show it, and a denial leaves it as it is.
 */
package com.Zaltalin.TgApp;

public class ContentListenerAdapter implements ContentListener {
    private LoadableView content;

    public ContentListenerAdapter(LoadableView content) {
        this.content = content;
    }

    @Override
    public void onContentChanged() {
        if (content != null) {
            content.onHide();
        }
    }

    @Override
    public void onPermissionsGranted() {
        if (content != null) {
            content.onShow();
        }
    }

    @Override
    public void onPermissionsDenied() {
        //  ignore
    }
}
