/*
 * Binds the five views of a choice row that carries a text box to ChoiceWithTextBoxViewHolder: the
 * title, check button, divider, text field and tappable entry area. unbind clears all five.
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

public class FormBlockFragment$QuestionsAdapter$ChoiceWithTextBoxViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.ChoiceWithTextBoxViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$ChoiceWithTextBoxViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.ChoiceWithTextBoxViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CompoundButton.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // The text field is stored as a TextView; the holder only calls setText, append, setEnabled
    // and the watcher methods, all of which TextView offers.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", TextView.class);
    // The entry area is fetched untyped because the holder only attaches a click listener to it.
    target.view_text_entry_area = Utils.findRequiredView(source, R.id.view_text_entry_area, "field 'view_text_entry_area'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.ChoiceWithTextBoxViewHolder target = this.target;
    // target doubles as the bound flag: once it is nulled, another unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.check_button = null;
    target.view_divider = null;
    target.et_text = null;
    target.view_text_entry_area = null;
  }
}
