// Stand-in for thoughtbot expandablecheckrecyclerview's OnChildCheckChangedListener (1.4 not served): a child row tells its adapter it was toggled.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
