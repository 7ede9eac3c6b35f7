/*
 * Binds the single text field of a free-text row to TextBoxViewHolder.et_text and nulls it on
 * unbind.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FormBlockFragment$QuestionsAdapter$TextBoxViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.TextBoxViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$TextBoxViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.TextBoxViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row layout lacks et_text or it is not a TextView, so the holder can
    // use the field without checks.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.TextBoxViewHolder target = this.target;
    // A nulled target marks the binding as released; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
  }
}
