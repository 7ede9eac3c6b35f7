/*
 * Binds LoginTg's views for ButterKnife, which finds this class by the target's name plus
 * "_ViewBinding". The constructors look up each view by id and store it in the activity's
 * package-visible fields, and unbind clears them all.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class LoginTg_ViewBinding implements Unbinder {
  private LoginTg target;

  @UiThread
  public LoginTg_ViewBinding(LoginTg target) {
    // With no source view given, binding searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTg_ViewBinding(LoginTg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is missing from the layout or the view has the wrong type.
    target.iv_backgroundView = Utils.findRequiredViewAsType(source, R.id.iv_backgroundView, "field 'iv_backgroundView'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.btn_login_users = Utils.findRequiredViewAsType(source, R.id.btn_login_users, "field 'btn_login_users'", Button.class);
    target.btn_login_staff = Utils.findRequiredViewAsType(source, R.id.btn_login_staff, "field 'btn_login_staff'", Button.class);
    target.btn_firstTime = Utils.findRequiredViewAsType(source, R.id.btn_firstTime, "field 'btn_firstTime'", Button.class);
    target.txt_forgetPassword = Utils.findRequiredViewAsType(source, R.id.txt_forgetPassword, "field 'txt_forgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTg target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first, so every later
    // call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_backgroundView = null;
    target.iv_logo = null;
    target.et_email = null;
    target.et_password = null;
    target.btn_login_users = null;
    target.btn_login_staff = null;
    target.btn_firstTime = null;
    target.txt_forgetPassword = null;
  }
}
