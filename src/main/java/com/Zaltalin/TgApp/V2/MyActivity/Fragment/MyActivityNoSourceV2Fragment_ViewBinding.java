/*
 * Connects MyActivityNoSourceV2Fragment to its inflated view. It finds the message TextView and
 * the sync button by id, routes button clicks to onClickSynchronize, and unbind reverses both. The
 * button is kept in a field so its click listener can be removed later.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyActivityNoSourceV2Fragment_ViewBinding implements Unbinder {
  private MyActivityNoSourceV2Fragment target;

  private View viewSynchronize;

  @UiThread
  public MyActivityNoSourceV2Fragment_ViewBinding(final MyActivityNoSourceV2Fragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception when the id is missing or has the wrong type;
    // the quoted text names the field or method involved.
    target.tv_message_sync = Utils.findRequiredViewAsType(source, R.id.tv_message_sync, "field 'tv_message_sync'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_synchronize_google_fit, "method 'onClickSynchronize'");
    viewSynchronize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSynchronize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityNoSourceV2Fragment target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_sync = null;

    viewSynchronize.setOnClickListener(null);
    viewSynchronize = null;
  }
}
