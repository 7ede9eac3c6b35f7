/*
 * Binds the date TextView of a ListAADDAdapter section header row to the holder's date field, and
 * clears it on unbind. The view is found under the id txt_fecha. A missing or mistyped view makes
 * construction throw, and a second unbind throws because target is already null.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListAADDAdapter$ViewHolderSection_ViewBinding implements Unbinder {
  private ListAADDAdapter.ViewHolderSection target;

  @UiThread
  public ListAADDAdapter$ViewHolderSection_ViewBinding(ListAADDAdapter.ViewHolderSection target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.txt_fecha, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
