/*
 * Attaches the container layout, title text and expand icon of a CentersPremiunAdapter row holder
 * to the views with ids container_info, txt_titulo_centro and icon_expand_centro in the given row
 * view. Each lookup is required and type-checked, so both row layouts used by that adapter need
 * all three views. unbind nulls the stored holder before clearing the fields, and a second call
 * throws.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CentersPremiunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CentersPremiunAdapter.ViewHolder target;

  @UiThread
  public CentersPremiunAdapter$ViewHolder_ViewBinding(CentersPremiunAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container_info = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'container_info'", RelativeLayout.class);
    target.txt_titulo_centro = Utils.findRequiredViewAsType(source, R.id.txt_titulo_centro, "field 'txt_titulo_centro'", TextView.class);
    target.icon_expand_centro = Utils.findRequiredViewAsType(source, R.id.icon_expand_centro, "field 'icon_expand_centro'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CentersPremiunAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_info = null;
    target.txt_titulo_centro = null;
    target.icon_expand_centro = null;
  }
}
