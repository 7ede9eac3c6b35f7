/*
 * Wires the block-indicator holder's container_block_indicators field to the LinearLayout with
 * that id inside the row view, and clears it again on unbind.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FormBlockFragment$QuestionsAdapter$BlockIndicatorViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$BlockIndicatorViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target,
      View source) {
    this.target = target;

    // If the view is missing or is not a LinearLayout, this lookup throws, and the message quotes
    // the field name.
    target.container_block_indicators = Utils.findRequiredViewAsType(source, R.id.container_block_indicators, "field 'container_block_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.BlockIndicatorViewHolder target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_block_indicators = null;
  }
}
