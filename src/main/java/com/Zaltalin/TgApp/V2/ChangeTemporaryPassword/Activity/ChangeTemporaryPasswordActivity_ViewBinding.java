/*
 * Binds the five views of ChangeTemporaryPasswordActivity into its fields and clears them on
 * unbind. One constructor uses the activity's decor view as the root for the lookups; the other
 * takes any root view. unbind nulls every field once, and a repeat call throws.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ChangeTemporaryPasswordActivity_ViewBinding implements Unbinder {
    private ChangeTemporaryPasswordActivity target;

    @UiThread
    public ChangeTemporaryPasswordActivity_ViewBinding(ChangeTemporaryPasswordActivity target) {
        // The decor view holds the whole window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTemporaryPasswordActivity_ViewBinding(ChangeTemporaryPasswordActivity target, View source) {
        this.target = target;

        // A view that is missing or of another type throws here, naming the field, before any
        // listener is set.
        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
        target.ed_repeaat_password = Utils.findRequiredViewAsType(source, R.id.ed_repeaat_password, "field 'ed_repeaat_password'", EditText.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.check_notification = Utils.findRequiredViewAsType(source, R.id.check_notification, "field 'check_notification'", CheckBox.class);
        target.btn_enter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btn_enter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeTemporaryPasswordActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_password = null;
        target.ed_repeaat_password = null;

        target.tv_info = null;
        target.check_notification = null;
        target.btn_enter = null;
    }
}
