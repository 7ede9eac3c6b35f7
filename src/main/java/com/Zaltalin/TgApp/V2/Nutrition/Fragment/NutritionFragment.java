/*
 * Shows one day's diet summary and passes user actions to a DetailController, which calls back
 * through the DetailView methods to fill the screen. onCreateView binds the layout views, styles
 * them and wires the details button, then builds a DetailPresenter and restores its state.
 * onResume asks the presenter to reload the date held in selectedDate, or today's date the first
 * time. Picks from the week calendar or the date selector go to presenter.onDateChanged, and the
 * setDateSelectorDate and setCalendarWeekDate callbacks keep selectedDate in step. onDestroyView
 * unbinds the views, which leaves the view fields null, and then releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DetailController;
import com.Zaltalin.TgApp.DetailPresenter;
import com.Zaltalin.TgApp.DetailView;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Funciones.CircularProgressBar_GraficaDietas;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Nutrition.Activity.DietDetailsActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

/**
 * Screen showing one day's diet summary. It is driven by a DetailController.
 */
public class NutritionFragment extends Fragment
        implements View.OnClickListener, CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener, DetailView {

    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.container_calendar)
    LinearLayout container_calendar;
    @BindView(R.id.txt_kcal_restantes)
    TextView txt_kcal_restantes;
    @BindView(R.id.txt_val_kcal)
    TextView txt_val_kcal;
    @BindView(R.id.txt_val_fecha_grafica)
    TextView txt_val_fecha_grafica;
    @BindView(R.id.grafica_calorias)
    CircularProgressBar_GraficaDietas grafica_calorias;
    @BindView(R.id.txt_val_kcal_consumidas)
    TextView txt_val_kcal_consumidas;
    @BindView(R.id.txt_leyenda_kcal_consumidas)
    TextView txt_leyenda_kcal_consumidas;
    @BindView(R.id.txt_val_kcal_quemadas)
    TextView txt_val_kcal_quemadas;
    @BindView(R.id.txt_leyenda_kcal_quemadas)
    TextView txt_leyenda_kcal_quemadas;
    @BindView(R.id.txt_titulo_proteinas)
    TextView txt_titulo_proteinas;
    @BindView(R.id.txt_val_proteinas)
    TextView txt_val_proteinas;
    @BindView(R.id.txt_leyenda_proteinas)
    TextView txt_leyenda_proteinas;
    @BindView(R.id.txt_titulo_carbohidratos)
    TextView txt_titulo_carbohidratos;
    @BindView(R.id.txt_val_carbohidratos)
    TextView txt_val_carbohidratos;
    @BindView(R.id.txt_leyenda_carbohidratos)
    TextView txt_leyenda_carbohidratos;
    @BindView(R.id.txt_titulo_grasas)
    TextView txt_titulo_grasas;
    @BindView(R.id.txt_val_grasas)
    TextView txt_val_grasas;
    @BindView(R.id.txt_leyenda_grasas)
    TextView txt_leyenda_grasas;
    @BindView(R.id.btn_ver_detalles)
    Button btn_ver_detalles;
    @BindView(R.id.container_main)
    RelativeLayout container_main;
    @BindView(R.id.container_withoutData)
    RelativeLayout container_withoutData;
    @BindView(R.id.tv_titleWithoutData)
    TextView tv_titleWithoutData;
    @BindView(R.id.tv_subtitleWithoutData)
    TextView tv_subtitleWithoutData;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the view
     * fields.
     */
    private Unbinder unbinder;
    /**
     * Last date pushed to either date control; null until the first onResume or set...Date
     * callback, and reused on later resumes and as the details screen's date.
     */
    private Date selectedDate;
    /**
     * Created in onCreateView and released in onDestroyView, so it only lives as long as the view.
     */
    private DetailController presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event each time the fragment is created, not each time its view is
        // rebuilt.
        ClassApplication.getInstance().logEvent("View_Diet_HomeScreen", null);
    }

    /**
     * Order matters: views must be bound before applyFonts() and setDetailsButtonListener() touch them, and the
     * presenter is built last so restoreState can call back into bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nutrition_v2, container, false);
        bindViews(rootView);
        applyFonts();
        setDetailsButtonListener();
        presenter = new DetailPresenter(this);
        presenter.restoreState(savedInstanceState);

        return rootView;
    }

    @Override
    public void bindViews(View view) {
        try {
            // A binding failure is caught and only logged, so the view fields stay null and the
            // later setup calls in onCreateView would then fail.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Applies the TradeGothic typeface to each label and the button.
     */
    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), txt_kcal_restantes);
        AppUtils.applyTradeGothic(getActivity(), txt_val_kcal);
        AppUtils.applyTradeGothic(getActivity(), txt_val_fecha_grafica);
        AppUtils.applyTradeGothic(getActivity(), txt_val_kcal_consumidas);
        AppUtils.applyTradeGothic(getActivity(), txt_leyenda_kcal_consumidas);
        AppUtils.applyTradeGothic(getActivity(), txt_val_kcal_quemadas);
        AppUtils.applyTradeGothic(getActivity(), txt_leyenda_kcal_quemadas);
        AppUtils.applyTradeGothic(getActivity(), txt_titulo_proteinas);
        AppUtils.applyTradeGothic(getActivity(), txt_val_proteinas);
        AppUtils.applyTradeGothic(getActivity(), txt_leyenda_proteinas);
        AppUtils.applyTradeGothic(getActivity(), txt_titulo_carbohidratos);
        AppUtils.applyTradeGothic(getActivity(), txt_val_carbohidratos);
        AppUtils.applyTradeGothic(getActivity(), txt_leyenda_carbohidratos);
        AppUtils.applyTradeGothic(getActivity(), txt_titulo_grasas);
        AppUtils.applyTradeGothic(getActivity(), txt_val_grasas);
        AppUtils.applyTradeGothic(getActivity(), txt_leyenda_grasas);
        AppUtils.applyTradeGothic(getActivity(), btn_ver_detalles);
        AppUtils.applyTradeGothic(getActivity(), tv_titleWithoutData);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitleWithoutData);
    }

    /**
     * Wires the details button to this fragment's onClick.
     */
    @Override
    public void setDetailsButtonListener() {
        // Only this button uses the fragment as its click listener, so onClick only ever receives
        // its id.
        btn_ver_detalles.setOnClickListener(this);
    }

    @Override
    public void setUpDateControls(Bundle savedInstanceState) {
        // Registers this fragment with both date controls and turns off the date selector's limit
        // to the current date. The week calendar receives its container, the saved state and the
        // child fragment manager, which it needs for initialize.
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);
        calendarweek.setListener(this);
        calendarweek.setCalendarContainer(container_calendar);
        calendarweek.initialize(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void startWeekOnMonday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }

    @Override
    public void startWeekOnSunday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void onDateSelected(FormattedDate formattedDate) {
        // Both onDateSelected overloads send the picked date to presenter.onDateChanged; this one
        // first unwraps the FormattedDate.
        presenter.onDateChanged(formattedDate.getDate());
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.onDateChanged(date);
    }

    /**
     * Both setDateSelectorDate and setCalendarWeekDate keep selectedDate in step with the control they update, so
     * onResume and showDetails use the date last shown.
     */
    @Override
    public void setDateSelectorDate(Date date) {
        selectedDate = date;
        dateselector.setDate(date);
    }

    @Override
    public void setCalendarWeekDate(Date date) {
        selectedDate = date;
        calendarweek.setDate(date);
    }

    @Override
    public void showMessage(String title, String message) {
        try {
            // Only the title is shown, as a short toast, and only when it is not empty. A null
            // title throws inside the try and is caught and logged.
            if (!title.isEmpty()) {
                Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showText(String message) {
        // Only the exact string "60" selects the expired-diet title; any other value, including an
        // empty one, shows the no-data title. A null message throws NullPointerException from
        // equals.
        if (message.equals("60"))
            tv_titleWithoutData.setText(getResources().getString(R.string.txt_msg_dieta_caducada));
        else
            tv_titleWithoutData.setText(getResources().getString(R.string.msg_no_tienes_datos_dieta_titulo));
    }

    /**
     * Sport or normal macros and burned kcal are picked by isDeportiva. A total of zero or less
     * shows "0", so a total of -150 reads "0".
     */
    @Override
    public void showSummary(InfoNutrition infoNutrition, int totalKcal, int totalIngested) {
        if (infoNutrition.isDeportiva()) {
            txt_val_proteinas.setText(infoNutrition.getProteinSportDiet());
            txt_val_carbohidratos.setText(infoNutrition.getCarbohydratesSportDiet());
            txt_val_grasas.setText(infoNutrition.getFatSportDiet());
            txt_val_kcal_quemadas.setText(infoNutrition.getKcalIngestedSport());
        } else {
            txt_val_proteinas.setText(infoNutrition.getProteinNormalDiet());
            txt_val_carbohidratos.setText(infoNutrition.getCarbohydratesNormalDiet());
            txt_val_grasas.setText(infoNutrition.getFatNormalDiet());
            txt_val_kcal_quemadas.setText(infoNutrition.getKcalIngestedNormal());
        }

        // Consumed kcal comes from the same getter whichever diet type is active.
        txt_val_kcal_consumidas.setText(infoNutrition.getKcalConsumed());

        if (totalKcal > 0) {
            txt_val_kcal.setText(String.valueOf(totalKcal));
        } else {
            txt_val_kcal.setText("0");
        }

        // The chart's width and height are reset to the dimension resources on every call before
        // the animation starts.
        ViewGroup.LayoutParams layoutParams = grafica_calorias.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.circularprogressbar_dietas_width);
        layoutParams.height = (int) getResources().getDimension(R.dimen.circularprogressbar_dietas_height);
        grafica_calorias.setLayoutParams( layoutParams );

        // Animates from 0 up to totalIngested each time, so the chart restarts from empty on every
        // new summary; the listener callbacks do nothing.
        grafica_calorias.animateProgress(0, totalIngested, new CircularProgressBar_GraficaDietas.CircularProgressBarListener() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int totalFinal) {}

            @Override
            public void onFinish() {}
        });
    }

    @Override
    public void showDetails(InfoNutrition info, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportDietIntake, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet) {
        try {
            Intent intent = new Intent(getActivity(), DietDetailsActivity.class);
            // The extras go under fixed string keys that the receiving activity must read with the
            // same names; DATE_SELECT carries selectedDate, which is null if no date has been set
            // yet.
            intent.putExtra("INFO_NUTRITION", info);
            intent.putParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE", itemsNormalDietIntake);
            intent.putParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE", itemsSportDietIntake);
            intent.putExtra("DATE_SELECT", selectedDate);
            intent.putParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET", itemsIngestionsProgressDiet);
            startActivity(intent);
            // Applies a slide transition to the activity launch; any exception while building or
            // starting the intent is logged and the screen stays as it is.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialogs.showActivityDialog(getActivity());
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            // Dismisses the shared static dialog; if none has been created, the resulting
            // exception is caught and logged.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * Shows the data layout and both date controls and hides the empty-state layout; showNoDataLayout
     * does the reverse.
     */
    @Override
    public void showDataLayout() {
        // Also hides or shows both date controls, so in the no-data state the user cannot pick
        // another day from this screen.
        container_main.setVisibility(View.VISIBLE);
        calendarweek.setVisibility(View.VISIBLE);
        dateselector.setVisibility(View.VISIBLE);
        container_withoutData.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataLayout() {
        container_main.setVisibility(View.GONE);
        calendarweek.setVisibility(View.GONE);
        dateselector.setVisibility(View.GONE);
        container_withoutData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Passes the view id so that the presenter decides what a click means.
        presenter.onDetailClicked(v.getId());
    }

    @Override
    public void onResume() {
        // Falls back to today's date the first time; in both branches the presenter reloads data
        // for the date, before super.onResume runs.
        if (selectedDate == null) {
            selectedDate = AppUtils.getCurrentDate();
            presenter.onDateReset(selectedDate);
        } else {
            presenter.onDateReset(selectedDate);
        }

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        try {
            // Dismisses the loading dialog only when it exists and is showing, so a dialog left
            // open does not outlive the view.
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                dismissLoadingDialog();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Views are unbound before the presenter is released, so any DetailView method called
        // after this point finds null view fields.
        unbinder.unbind();
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null once the fragment is detached. If that field does not exist or cannot be
            // written, the failure is rethrown as an unchecked RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
