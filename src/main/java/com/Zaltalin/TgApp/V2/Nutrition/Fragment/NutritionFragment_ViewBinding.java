/*
 * Copies each view that NutritionFragment marks with @BindView from the inflated layout into the
 * fragment's fields, and clears those fields again on unbind. The constructor looks up each id in
 * the source view through Utils.findRequiredViewAsType, which checks that the view exists and has
 * the expected class and uses the quoted field description in its error. ButterKnife.bind in the
 * fragment returns an instance of this class as the Unbinder, and the fragment calls unbind from
 * onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CircularProgressBar_GraficaDietas;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

/**
 * Each field assigned in the constructor is set back to null in unbind, and the two lists must
 * cover the same fields whenever a binding is added or removed.
 */
public class NutritionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; set to null by unbind, which marks this binding as used up.
   */
  private NutritionFragment target;

  @UiThread
  public NutritionFragment_ViewBinding(NutritionFragment target, View source) {
    // The target is stored before any lookup, but if a lookup fails the constructor throws and the
    // binding is never returned to the fragment.
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or its view has another
    // class, so layout changes surface here rather than later as a null field.
    target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
    target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
    target.container_calendar = Utils.findRequiredViewAsType(source, R.id.container_calendar, "field 'container_calendar'", LinearLayout.class);
    target.txt_kcal_restantes = Utils.findRequiredViewAsType(source, R.id.txt_kcal_restantes, "field 'txt_kcal_restantes'", TextView.class);
    target.txt_val_kcal = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal, "field 'txt_val_kcal'", TextView.class);
    target.txt_val_fecha_grafica = Utils.findRequiredViewAsType(source, R.id.txt_val_fecha_grafica, "field 'txt_val_fecha_grafica'", TextView.class);
    target.grafica_calorias = Utils.findRequiredViewAsType(source, R.id.grafica_calorias, "field 'grafica_calorias'", CircularProgressBar_GraficaDietas.class);
    target.txt_val_kcal_consumidas = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal_consumidas, "field 'txt_val_kcal_consumidas'", TextView.class);
    target.txt_leyenda_kcal_consumidas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_kcal_consumidas, "field 'txt_leyenda_kcal_consumidas'", TextView.class);
    target.txt_val_kcal_quemadas = Utils.findRequiredViewAsType(source, R.id.txt_val_kcal_quemadas, "field 'txt_val_kcal_quemadas'", TextView.class);
    target.txt_leyenda_kcal_quemadas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_kcal_quemadas, "field 'txt_leyenda_kcal_quemadas'", TextView.class);
    target.txt_titulo_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_titulo_proteinas, "field 'txt_titulo_proteinas'", TextView.class);
    target.txt_val_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_val_proteinas, "field 'txt_val_proteinas'", TextView.class);
    target.txt_leyenda_proteinas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_proteinas, "field 'txt_leyenda_proteinas'", TextView.class);
    target.txt_titulo_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_titulo_carbohidratos, "field 'txt_titulo_carbohidratos'", TextView.class);
    target.txt_val_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_val_carbohidratos, "field 'txt_val_carbohidratos'", TextView.class);
    target.txt_leyenda_carbohidratos = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_carbohidratos, "field 'txt_leyenda_carbohidratos'", TextView.class);
    target.txt_titulo_grasas = Utils.findRequiredViewAsType(source, R.id.txt_titulo_grasas, "field 'txt_titulo_grasas'", TextView.class);
    target.txt_val_grasas = Utils.findRequiredViewAsType(source, R.id.txt_val_grasas, "field 'txt_val_grasas'", TextView.class);
    target.txt_leyenda_grasas = Utils.findRequiredViewAsType(source, R.id.txt_leyenda_grasas, "field 'txt_leyenda_grasas'", TextView.class);
    target.btn_ver_detalles = Utils.findRequiredViewAsType(source, R.id.btn_ver_detalles, "field 'btn_ver_detalles'", Button.class);
    target.container_main = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'container_main'", RelativeLayout.class);
    target.container_withoutData = Utils.findRequiredViewAsType(source, R.id.container_withoutData, "field 'container_withoutData'", RelativeLayout.class);
    target.tv_titleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_titleWithoutData, "field 'tv_titleWithoutData'", TextView.class);
    target.tv_subtitleWithoutData = Utils.findRequiredViewAsType(source, R.id.tv_subtitleWithoutData, "field 'tv_subtitleWithoutData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step failed, a repeat call
    // would still be rejected.
    this.target = null;

    // Nulling every view field drops the fragment's references to the destroyed view hierarchy;
    // afterwards any fragment method that touches these fields throws NullPointerException.
    target.calendarweek = null;
    target.dateselector = null;
    target.container_calendar = null;
    target.txt_kcal_restantes = null;
    target.txt_val_kcal = null;
    target.txt_val_fecha_grafica = null;
    target.grafica_calorias = null;
    target.txt_val_kcal_consumidas = null;
    target.txt_leyenda_kcal_consumidas = null;
    target.txt_val_kcal_quemadas = null;
    target.txt_leyenda_kcal_quemadas = null;
    target.txt_titulo_proteinas = null;
    target.txt_val_proteinas = null;
    target.txt_leyenda_proteinas = null;
    target.txt_titulo_carbohidratos = null;
    target.txt_val_carbohidratos = null;
    target.txt_leyenda_carbohidratos = null;
    target.txt_titulo_grasas = null;
    target.txt_val_grasas = null;
    target.txt_leyenda_grasas = null;
    target.btn_ver_detalles = null;
    target.container_main = null;
    target.container_withoutData = null;
    target.tv_titleWithoutData = null;
    target.tv_subtitleWithoutData = null;
  }
}
