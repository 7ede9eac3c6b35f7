/*
 * Binds the five icon fields of an EditExerciseAdapter.ViewHolderHeader to views in a header row,
 * and nulls them again in unbind. It follows the same one-shot pattern as the group binding:
 * target is remembered, then cleared on the first unbind so a second call throws.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class EditExerciseAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private EditExerciseAdapter.ViewHolderHeader target;

  @UiThread
  public EditExerciseAdapter$ViewHolderHeader_ViewBinding(EditExerciseAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each id must exist in the header layout with an ImageView there, or the lookup throws with
    // the quoted field name.
    target.iv_value1 = Utils.findRequiredViewAsType(source, R.id.iv_value1, "field 'iv_value1'", ImageView.class);
    target.iv_value2 = Utils.findRequiredViewAsType(source, R.id.iv_value2, "field 'iv_value2'", ImageView.class);
    target.iv_value3 = Utils.findRequiredViewAsType(source, R.id.iv_value3, "field 'iv_value3'", ImageView.class);
    target.iv_value4 = Utils.findRequiredViewAsType(source, R.id.iv_value4, "field 'iv_value4'", ImageView.class);
    target.iv_value5 = Utils.findRequiredViewAsType(source, R.id.iv_value5, "field 'iv_value5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExerciseAdapter.ViewHolderHeader target = this.target;
    // A second unbind lands here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_value1 = null;
    target.iv_value2 = null;
    target.iv_value3 = null;
    target.iv_value4 = null;
    target.iv_value5 = null;
  }
}
