/*
 * Attaches the eight views that ShareActivity marks with BindView, from the toolbar through the
 * WhatsApp icon, by looking each one up by id under a root view, and nulls them all again in
 * unbind. The binder drops its target before clearing, so unbind works once and a second call
 * throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Defaults the search root to the activity's window decor view, which only holds these
        // views after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        // Any missing id, or a view of another class, makes the lookup throw with the quoted field
        // name in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
        target.tv_titleMain = Utils.findRequiredViewAsType(source, R.id.tv_titleMain, "field 'tv_titleMain'", TextView.class);
        target.tv_subtitleMain = Utils.findRequiredViewAsType(source, R.id.tv_subtitleMain, "field 'tv_subtitleMain'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_body = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'et_body'", EditText.class);
        target.btn_sendEmail = Utils.findRequiredViewAsType(source, R.id.btn_sendEmail, "field 'btn_sendEmail'", Button.class);
        target.iv_whatsapp = Utils.findRequiredViewAsType(source, R.id.iv_whatsapp, "field 'iv_whatsapp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the guard above reject a second unbind.
        this.target = null;

        target.toolbar = null;
        target.tv_titleHeader = null;
        target.tv_titleMain = null;
        target.tv_subtitleMain = null;
        target.et_title = null;
        target.et_body = null;
        target.btn_sendEmail = null;
        target.iv_whatsapp = null;
    }
}
