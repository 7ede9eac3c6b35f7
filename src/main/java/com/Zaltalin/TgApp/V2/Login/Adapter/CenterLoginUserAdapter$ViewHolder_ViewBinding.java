/*
 * Attaches the container layout and title text of a CenterLoginUserAdapter row holder to the views
 * with ids container_info and txt_titulo_centro in the given row view. Both lookups are required
 * and type-checked, so a row layout without either id fails at bind time. unbind nulls the stored
 * holder before clearing its fields, and a second call throws.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CenterLoginUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterLoginUserAdapter.ViewHolder target;

  @UiThread
  public CenterLoginUserAdapter$ViewHolder_ViewBinding(CenterLoginUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container_info = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'container_info'", RelativeLayout.class);
    target.txt_titulo_centro = Utils.findRequiredViewAsType(source, R.id.txt_titulo_centro, "field 'txt_titulo_centro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterLoginUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_info = null;
    target.txt_titulo_centro = null;
  }
}
