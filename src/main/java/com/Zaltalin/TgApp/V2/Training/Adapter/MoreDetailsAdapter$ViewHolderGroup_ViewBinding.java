/*
 * Binds the left and right value text views of a MoreDetailsAdapter group row holder to the views
 * with matching ids in a row, and unbinds them by nulling those fields.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MoreDetailsAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private MoreDetailsAdapter.ViewHolderGroup target;

  @UiThread
  public MoreDetailsAdapter$ViewHolderGroup_ViewBinding(MoreDetailsAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name goes into that error.
    target.tv_leftValue = Utils.findRequiredViewAsType(source, R.id.tv_leftValue, "field 'tv_leftValue'", TextView.class);
    target.tv_rightValue = Utils.findRequiredViewAsType(source, R.id.tv_rightValue, "field 'tv_rightValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDetailsAdapter.ViewHolderGroup target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leftValue = null;
    target.tv_rightValue = null;
  }
}
