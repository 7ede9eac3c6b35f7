/*
 * Wires the views of one ListAADDAdapter group row into its ViewHolderGroup and releases them
 * again. The constructor looks up each id in the inflated row and stores the view in the matching
 * holder field, and unbind clears those same fields. ButterKnife.bind, called from the holder's
 * constructor, finds this class by its name, so one binding is built per inflated row.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListAADDAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
  private ListAADDAdapter.ViewHolderGroup target;

  @UiThread
  public ListAADDAdapter$ViewHolderGroup_ViewBinding(ListAADDAdapter.ViewHolderGroup target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view there has another type,
    // construction throws and no row is built.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.ic_difficulty = Utils.findRequiredViewAsType(source, R.id.ic_difficulty, "field 'ic_difficulty'", ImageView.class);
    target.container_difficulty = Utils.findRequiredViewAsType(source, R.id.container_difficulty, "field 'container_difficulty'", RelativeLayout.class);
    target.ic_adaptiv = Utils.findRequiredViewAsType(source, R.id.ic_adaptiv, "field 'ic_adaptiv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // This view is fetched as a plain View because the adapter only sets its background color.
    target.view_colorDifficulty = Utils.findRequiredView(source, R.id.view_colorDifficulty, "field 'view_colorDifficulty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAADDAdapter.ViewHolderGroup target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hour = null;
    target.ic_difficulty = null;
    target.container_difficulty = null;
    target.ic_adaptiv = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_status = null;
    target.view_colorDifficulty = null;
  }
}
