/*
 * Connects a HeaderHolder's title field to the TextView in its row and clears it on unbind. The
 * view is looked up by id and cast to TextView, failing with an exception if it is missing.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionDetailAssistantAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InductionDetailAssistantAdapter.HeaderHolder target;

  @UiThread
  public InductionDetailAssistantAdapter$HeaderHolder_ViewBinding(
      InductionDetailAssistantAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantAdapter.HeaderHolder target = this.target;
    // The holder reference is dropped before the field is nulled, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
