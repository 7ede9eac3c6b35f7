/*
 * Connects the four header icon ImageViews of EditSeriesDetailCalendarAdapter.ViewHolderHeader to
 * views under a row's root view, and clears them on unbind. Binding happens once, on the UI
 * thread, inside ButterKnife.bind. A single unbind is allowed, and a second one throws because the
 * target is already gone.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class EditSeriesDetailCalendarAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private EditSeriesDetailCalendarAdapter.ViewHolderHeader target;

  @UiThread
  public EditSeriesDetailCalendarAdapter$ViewHolderHeader_ViewBinding(
      EditSeriesDetailCalendarAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when an id is missing or the view is not an
    // ImageView, so a bound holder never has a null icon field.
    target.iv_value1 = Utils.findRequiredViewAsType(source, R.id.iv_value1, "field 'iv_value1'", ImageView.class);
    target.iv_value2 = Utils.findRequiredViewAsType(source, R.id.iv_value2, "field 'iv_value2'", ImageView.class);
    target.iv_value3 = Utils.findRequiredViewAsType(source, R.id.iv_value3, "field 'iv_value3'", ImageView.class);
    target.iv_value4 = Utils.findRequiredViewAsType(source, R.id.iv_value4, "field 'iv_value4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesDetailCalendarAdapter.ViewHolderHeader target = this.target;
    // The target is taken into a local and cleared first, so a repeated unbind fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_value1 = null;
    target.iv_value2 = null;
    target.iv_value3 = null;
    target.iv_value4 = null;
  }
}
