/*
 * Binds the title text view of a MoreDetailsAdapter header row holder to the view with the
 * matching id, and nulls it again on unbind.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MoreDetailsAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private MoreDetailsAdapter.ViewHolderHeader target;

  @UiThread
  public MoreDetailsAdapter$ViewHolderHeader_ViewBinding(MoreDetailsAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // A missing view or a wrong view type throws, naming the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDetailsAdapter.ViewHolderHeader target = this.target;
    // Unbind works once; target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
