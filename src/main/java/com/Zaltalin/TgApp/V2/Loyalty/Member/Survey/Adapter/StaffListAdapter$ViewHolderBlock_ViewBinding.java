/*
 * Binds a staff row's title text view and checkbox onto a StaffListAdapter.ViewHolderBlock and
 * clears them on unbind. ButterKnife.bind locates this class by the holder's binary name, which is
 * why the name contains "$".
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class StaffListAdapter$ViewHolderBlock_ViewBinding implements Unbinder {
  private StaffListAdapter.ViewHolderBlock target;

  @UiThread
  public StaffListAdapter$ViewHolderBlock_ViewBinding(StaffListAdapter.ViewHolderBlock target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.check_staff = Utils.findRequiredViewAsType(source, R.id.check_staff, "field 'check_staff'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListAdapter.ViewHolderBlock target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.check_staff = null;
  }
}
