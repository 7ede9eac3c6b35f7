/*
 * Connects the selected-member row holder of SelectRoutineAdapter. Photo, name and divider views
 * are stored on the holder, and a click on the deselect icon is passed to onDeselectClick. The
 * deselect icon has no holder field and is kept only here, so unbind can remove its listener after
 * nulling the three holder fields.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectRoutineAdapter$SelectedMemberViewHolder_ViewBinding implements Unbinder {
  private SelectRoutineAdapter.SelectedMemberViewHolder target;

  private View viewMemberDeselect;

  @UiThread
  public SelectRoutineAdapter$SelectedMemberViewHolder_ViewBinding(
      final SelectRoutineAdapter.SelectedMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    // The divider is looked up as a plain View, since the holder only changes its visibility.
    target.member_divider = Utils.findRequiredView(source, R.id.member_divider, "field 'member_divider'");
    view = Utils.findRequiredView(source, R.id.iv_member_deselect, "method 'onDeselectClick'");
    viewMemberDeselect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeselectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoutineAdapter.SelectedMemberViewHolder target = this.target;
    // unbind works once; a second call finds no target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_member_photo = null;
    target.tv_member_name = null;
    target.member_divider = null;

    viewMemberDeselect.setOnClickListener(null);
    viewMemberDeselect = null;
  }
}
