/*
 * Connects a MyBookingsAdapter.HeaderViewholder to its inflated header layout. The constructor
 * finds the required tv_title view in source and stores it on the holder, and unbind clears that
 * field and drops the holder.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyBookingsAdapter$HeaderViewholder_ViewBinding implements Unbinder {
  private MyBookingsAdapter.HeaderViewholder target;

  @UiThread
  public MyBookingsAdapter$HeaderViewholder_ViewBinding(MyBookingsAdapter.HeaderViewholder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsAdapter.HeaderViewholder target = this.target;
    // Unbinding may happen once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
