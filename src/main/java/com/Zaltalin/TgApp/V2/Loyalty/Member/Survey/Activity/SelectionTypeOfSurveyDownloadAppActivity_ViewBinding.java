/*
 * Fills the option screen's annotated view fields with views looked up by id and clears them
 * again. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView has installed the layout. The two-argument constructor checks each required view
 * against its declared type and names the field in the error when the id is missing or the type
 * does not match. unbind nulls all seven fields and can run once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SelectionTypeOfSurveyDownloadAppActivity_ViewBinding implements Unbinder
{
  private SelectionTypeOfSurveyDownloadAppActivity target;

  @UiThread
  public SelectionTypeOfSurveyDownloadAppActivity_ViewBinding(SelectionTypeOfSurveyDownloadAppActivity target)
  {
    // The decor view spans the whole window, so views inflated by setContentView are inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionTypeOfSurveyDownloadAppActivity_ViewBinding(
      SelectionTypeOfSurveyDownloadAppActivity target, View source)
  {
    this.target = target;

    // container_view is fetched as a plain View with no type check; the title, subtitle, icon and
    // buttons are checked against their classes.
    target.container_view = Utils.findRequiredView(source, R.id.container_view, "field 'container_view'");
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_user = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btn_user'", Button.class);
    target.btn_staff = Utils.findRequiredViewAsType(source, R.id.btn_staff, "field 'btn_staff'", Button.class);
    target.btn_anybody = Utils.findRequiredViewAsType(source, R.id.btn_anybody, "field 'btn_anybody'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SelectionTypeOfSurveyDownloadAppActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_view = null;
    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_user = null;
    target.btn_staff = null;
    target.btn_anybody = null;
  }
}
