/*
 * Generated ButterKnife binder for MyWeighingsAdapter.ButtonViewHolder. The constructor copies the
 * two titles, the two buttons and the date text from the row view into the holder's fields, and
 * unbind clears them again.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyWeighingsAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private MyWeighingsAdapter.ButtonViewHolder target;

  /**
   * source is the inflated item_my_weighings_button row. If any of the five ids is missing from
   * it, or names a view of another type, the lookup throws and names the field.
   */
  @UiThread
  public MyWeighingsAdapter$ButtonViewHolder_ViewBinding(MyWeighingsAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    target.tv_weighingTitle = Utils.findRequiredViewAsType(source, R.id.tv_weighingTitle, "field 'tv_weighingTitle'", TextView.class);
    target.tv_configurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_configurationTitle, "field 'tv_configurationTitle'", TextView.class);
    target.btn_my_weighings = Utils.findRequiredViewAsType(source, R.id.btn_my_weighings, "field 'btn_my_weighings'", Button.class);
    target.btn_configurations = Utils.findRequiredViewAsType(source, R.id.btn_configurations, "field 'btn_configurations'", Button.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWeighingsAdapter.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.tv_weighingTitle = null;
    target.tv_configurationTitle = null;
    target.btn_my_weighings = null;
    target.btn_configurations = null;
    target.tv_date = null;
  }
}
