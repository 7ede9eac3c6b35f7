/*
 * ButterKnife-style binder for the menu options fragment: the constructor finds the ListView in
 * the fragment's root view and assigns it to the fragment, and unbind() clears that field. A
 * second unbind() throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TabMenuOptionsFragment_ViewBinding implements Unbinder {
    private TabMenuOptionsFragment target;

    @UiThread
    public TabMenuOptionsFragment_ViewBinding(TabMenuOptionsFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no lv_menu_options or it is not a ListView.
        target.lv_menu_options = Utils.findRequiredViewAsType(source, R.id.lv_menu_options, "field 'lv_menu_options'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMenuOptionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw "Bindings already cleared."
        this.target = null;

        target.lv_menu_options = null;
    }
}
