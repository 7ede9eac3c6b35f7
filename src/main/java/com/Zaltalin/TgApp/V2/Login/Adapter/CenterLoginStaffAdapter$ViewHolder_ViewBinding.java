/*
 * Attaches the title TextView of a CenterLoginStaffAdapter row holder to the view with id
 * txt_titulo_centro inside the given row view, and detaches it on unbind. unbind nulls the stored
 * holder before clearing its field, so a second call throws instead of clearing twice.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CenterLoginStaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterLoginStaffAdapter.ViewHolder target;

  @UiThread
  public CenterLoginStaffAdapter$ViewHolder_ViewBinding(CenterLoginStaffAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_titulo_centro = Utils.findRequiredViewAsType(source, R.id.txt_titulo_centro, "field 'txt_titulo_centro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterLoginStaffAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_titulo_centro = null;
  }
}
