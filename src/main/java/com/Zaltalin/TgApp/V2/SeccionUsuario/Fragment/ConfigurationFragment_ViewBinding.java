/*
 * Looks up tv_header and lv_configuration in the inflated view and stores them in the fragment's
 * fields; unbind clears both and may run only once.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ConfigurationFragment_ViewBinding implements Unbinder
{
  private ConfigurationFragment target;

  @UiThread
  public ConfigurationFragment_ViewBinding(ConfigurationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.lv_configuration = Utils.findRequiredViewAsType(source, R.id.lv_configuration, "field 'lv_configuration'", ListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ConfigurationFragment target = this.target;
    // The target is cleared before the fields are, so a second call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
    target.lv_configuration = null;
  }
}
