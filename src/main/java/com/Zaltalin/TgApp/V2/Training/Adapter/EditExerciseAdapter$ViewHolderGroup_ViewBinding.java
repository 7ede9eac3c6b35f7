/*
 * Binds the ten view fields of an EditExerciseAdapter.ViewHolderGroup to the views with matching
 * ids inside one series row, and clears them again. The constructor stores the holder as target
 * and fills each field through ButterKnife's required lookup. unbind takes the stored target,
 * forgets it, and nulls every field. Because target is emptied on the first unbind, a second call
 * throws instead of running twice.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class EditExerciseAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private EditExerciseAdapter.ViewHolderGroup target;

  @UiThread
  public EditExerciseAdapter$ViewHolderGroup_ViewBinding(EditExerciseAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the exception raised when the id is absent or the type differs, so a
    // row layout lacking any of these ten views fails at construction.
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.container_value1 = Utils.findRequiredViewAsType(source, R.id.container_value1, "field 'container_value1'", RelativeLayout.class);
    target.container_value2 = Utils.findRequiredViewAsType(source, R.id.container_value2, "field 'container_value2'", RelativeLayout.class);
    target.container_value3 = Utils.findRequiredViewAsType(source, R.id.container_value3, "field 'container_value3'", RelativeLayout.class);
    target.container_value4 = Utils.findRequiredViewAsType(source, R.id.container_value4, "field 'container_value4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExerciseAdapter.ViewHolderGroup target = this.target;
    // This check makes unbind one-shot, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views.
    target.tv_value1 = null;
    target.tv_value2 = null;
    target.tv_value3 = null;
    target.tv_value4 = null;
    target.iv_edit = null;
    target.iv_save = null;
    target.container_value1 = null;
    target.container_value2 = null;
    target.container_value3 = null;
    target.container_value4 = null;
  }
}
