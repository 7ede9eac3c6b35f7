/*
 * Looks up the title text, the check button and the divider inside a choice row and stores them in
 * the ChoiceViewHolder's fields; unbind releases all three and the holder.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FormBlockFragment$QuestionsAdapter$ChoiceViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.ChoiceViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$ChoiceViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.ChoiceViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // check_button is typed as CompoundButton, so any checkable widget with this id in the row
    // layout satisfies the lookup.
    target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CompoundButton.class);
    // The divider is kept as a plain View because the holder only changes its visibility.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.ChoiceViewHolder target = this.target;
    // Once target is null, another unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.check_button = null;
    target.view_divider = null;
  }
}
