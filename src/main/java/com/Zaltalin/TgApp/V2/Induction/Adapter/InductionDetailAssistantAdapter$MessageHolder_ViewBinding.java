/*
 * Connects a MessageHolder's message field to the TextView in its row and clears it on unbind. The
 * lookup throws if the id is missing or not a TextView.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionDetailAssistantAdapter$MessageHolder_ViewBinding implements Unbinder {
  private InductionDetailAssistantAdapter.MessageHolder target;

  @UiThread
  public InductionDetailAssistantAdapter$MessageHolder_ViewBinding(
      InductionDetailAssistantAdapter.MessageHolder target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantAdapter.MessageHolder target = this.target;
    // Because target is nulled right after this check, unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
  }
}
