/*
 * Connects a DescriptionHolder's text field to the TextView in its row and clears it on unbind.
 * The constructor looks the view up by id and casts it to TextView, throwing if it is missing or
 * of another class; unbind drops the holder reference before nulling the field, so a second call
 * throws.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionDetailAssistantAdapter$DescriptionHolder_ViewBinding implements Unbinder {
  private InductionDetailAssistantAdapter.DescriptionHolder target;

  @UiThread
  public InductionDetailAssistantAdapter$DescriptionHolder_ViewBinding(
      InductionDetailAssistantAdapter.DescriptionHolder target, View source) {
    this.target = target;

    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantAdapter.DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_description = null;
  }
}
