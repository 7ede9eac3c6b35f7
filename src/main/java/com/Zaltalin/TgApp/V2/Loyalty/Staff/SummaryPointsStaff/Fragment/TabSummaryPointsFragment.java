/*
 * Shows a staff member's loyalty point total and provider name, and hands button clicks and
 * terms-of-use answers to a TabSummaryPresenter. onCreateView binds the views with ButterKnife,
 * applies the typeface, sets the click listeners and only then creates the presenter, which
 * receives this fragment as its TabSummaryView. Points are requested from the presenter on every
 * resume and whenever refreshPoints is called, and results come back through showPoints,
 * showLoading, hideLoading, showTerms and showError. The fragment passes itself to the terms
 * dialog as its listener, so the dialog's answer returns through onAccept, which goes to the
 * presenter, or onDecline, which opens the main side drawer.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.TabSummaryPresenter;
import com.Zaltalin.TgApp.TabSummaryPresenterImpl;
import com.Zaltalin.TgApp.TabSummaryView;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog.DialogTermsOfUseLoyalty;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

/**
 * Fragmento para mostrar el resumen de puntos de staff
 */
@SuppressWarnings("ConstantConditions")
public class TabSummaryPointsFragment extends Fragment implements View.OnClickListener, DialogTermsOfUseLoyalty.TermsOfUseListener, TabSummaryView{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_exchangePoints)
    Button btn_exchangePoints;
    @BindView(R.id.btn_getPoint)
    Button btn_getPoint;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Created in onCreateView, while onResume, onClick, onDestroy and the dialog callbacks all
     * call it, so they rely on onCreateView having run first.
     */
    private TabSummaryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_tab_summary_points_royalti, container, false);
        // Binding must come first, because applyStyles and setListeners read the bound view fields
        // and would find them null otherwise.
        ButterKnife.bind(this, rootView);
        applyStyles();
        setListeners();
        presenter = new TabSummaryPresenterImpl(this);

        return rootView;
    }

    /**
     * Aplicamos los estilos de las vistas del view
     */
    @Override
    public void applyStyles(){

        // The same typeface goes on the three texts and both buttons.
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_value);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(), btn_exchangePoints);
        AppUtils.applyTradeGothic(getActivity(), btn_getPoint);
    }

    /**
     * Cargamos los puntos.
     */
    @Override
    public void refreshPoints(){

        presenter.loadPoints();
    }

    @Override
    public void showPoints(int totalPoints, String provider) {
        // String.valueOf is needed because setText(int) would treat the number as a resource id;
        // for example 120 points shows as "120".
        tv_value.setText(String.valueOf(totalPoints));
        // The provider is shown in upper case, so provider must not be null.
        tv_subtitle.setText(provider.toUpperCase());
    }

    /**
     * Establece los listener
     */
    @Override
    public void setListeners() {

        btn_exchangePoints.setOnClickListener(this);
        btn_getPoint.setOnClickListener(this);
    }

    @Override
    public void showTerms(String imei) {
        try {
            // The host context is cast to Activity, and the dialog is skipped while that activity
            // is finishing; any exception, such as a failed cast, is logged at the catch below.
            if(!((Activity)getContext()).isFinishing()) {
                new DialogTermsOfUseLoyalty(this, imei)
                        .show(getActivity().getSupportFragmentManager(), "dialog");
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showError() {
        try {
            // If the fragment has been detached, getActivity() returns null and the resulting
            // exception is logged instead of propagating.
            Toast.makeText(
                    getActivity(),
                    getActivity().getResources().getString(R.string.error_generic_loyalti),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, so other views don't shift when loading
        // ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    /**
     * Listener con click para asignar la acción en función del botón que ha echo click
     * @param v view pulsada
     */
    @Override
    public void onClick(View v) {

        // Both buttons share this listener, and the presenter chooses the action from the clicked
        // view's id.
        presenter.onTabSelected(v.getId());
    }

    @Override
    public void onResume() {
        // Loading on every resume means the total is refreshed each time the user comes back to
        // this tab.
        presenter.loadPoints();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // The catch ensures that super.onDestroy, which Android requires, still runs if presenter
        // cleanup throws.
        try {
            presenter.onDestroy();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onDestroy();
    }

    /**
     * Interface from DialogTermsOfUseLoyalty. Se ha pulsado aceptar en el dialog.
     */
    @Override
    public void onAccept(){

        presenter.acceptTerms();
    }

    /**
     * Interface from DialogTermsOfUseLoyalty. Se ha pulsado rechazar en el dialog.
     */
    @Override
    public void onDecline(){

        try {

            // Declining does not go back to the presenter; it opens the main side drawer through a
            // static MainActivity call, and any failure is only logged.
            MainActivity.openSideDrawer();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

}
