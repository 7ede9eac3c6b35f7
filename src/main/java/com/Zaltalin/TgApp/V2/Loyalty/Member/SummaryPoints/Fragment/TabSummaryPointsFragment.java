/*
 * Acts as the view of a LoyaltyPointsPresenter for the points summary tab. onResume starts the
 * load, or a full reload when UpdateView's flag was raised. The presenter then calls back
 * showPoints, showExchangeOption, the progress methods and the notice methods that open the terms
 * dialog or the survey screens. Both buttons go to the presenter by view id, the terms dialog
 * answers through onAccept and onDecline, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoyaltyPointsPresenter;
import com.Zaltalin.TgApp.LoyaltyPointsView;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog.DialogTermsOfUseLoyalty;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SelectionTypeOfSurveyDownloadAppActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.proyecto.mygofit.R;

/**
 * Fragmento para mostrar el resumen de puntos del socio: puntos, botones para canjear y para
 * conseguir puntos, y los avisos que pide el servicio (términos, pregunta de descarga de la app,
 * encuesta de experiencia).
 */
@SuppressWarnings("ConstantConditions")
public class TabSummaryPointsFragment extends Fragment implements View.OnClickListener, DialogTermsOfUseLoyalty.TermsOfUseListener, LoyaltyPointsView {

    TextView tv_title;
    TextView tv_value;
    TextView tv_subtitle;
    Button btn_exchangePoints;
    Button btn_getPoint;
    ProgressBar pb_sync;

    /**
     * Created in onCreateView, so it exists before onResume uses it.
     */
    private LoyaltyPointsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_summary_points_royalti, container, false);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_value = rootView.findViewById(R.id.tv_value);
        tv_subtitle = rootView.findViewById(R.id.tv_subtitle);
        btn_exchangePoints = rootView.findViewById(R.id.btn_exchangePoints);
        btn_getPoint = rootView.findViewById(R.id.btn_getPoint);
        pb_sync = rootView.findViewById(R.id.pb_sync);

        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_value);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(), btn_exchangePoints);
        AppUtils.applyTradeGothic(getActivity(), btn_getPoint);

        btn_exchangePoints.setOnClickListener(this);
        btn_getPoint.setOnClickListener(this);

        presenter = new LoyaltyPointsPresenter(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen that earned points raises the flag: the cached total is dropped and read again.
        if (UpdateView.isUpdateViewPoints()) {
            // Cleared before reloading so the next plain resume takes the normal load.
            UpdateView.setUpdateViewPoints(false);
            presenter.reloadPoints();
        } else {
            // The path of every other resume, the first one included.
            presenter.startLoadingPoints();
        }
    }

    @Override
    public void onDestroy() {
        try {
            presenter.release();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        presenter.onTabClicked(v.getId());
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's space, so the layout does not shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        try {
            // getResources throws once the fragment is detached; that failure is only logged.
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showPoints(int points, String pointsName) {
        tv_value.setText(String.valueOf(points));
        // pointsName must not be null; toUpperCase uses the default locale.
        tv_subtitle.setText(pointsName.toUpperCase());
    }

    @Override
    public void showExchangeOption(boolean isExchangeAvailable) {
        // GONE frees the button's space in the layout.
        btn_exchangePoints.setVisibility(isExchangeAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGamificationTerms(String terms) {
        try {
            // getContext is cast to Activity. No dialog is shown while the host is finishing, and
            // a failure such as a detached fragment is only logged.
            if (!((Activity) getContext()).isFinishing()) {
                // This fragment is the dialog's TermsOfUseListener, so the dialog's buttons come
                // back to onAccept and onDecline.
                new DialogTermsOfUseLoyalty(this, terms).show(getActivity().getSupportFragmentManager(), "dialog");
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showAppDownloadQuestion() {
        SelectionTypeOfSurveyDownloadAppActivity.start(getActivity());
    }

    @Override
    public void showExperienceSurvey() {
        SurveyLauncherActivity.start(getActivity());
    }

    /**
     * No control of this screen asks for manual access; the points are shown as they are.
     */
    @Override
    public void openManualAccess() {
    }

    @Override
    public void hideTermsProgress() {
        // The terms steps share the points progress bar.
        hideLoading();
    }

    @Override
    public void displayTermsProgress() {
        showLoading();
    }

    @Override
    public void displayTermsText(String terms) {
        // Terms text that the presenter fetches takes the same dialog path as terms the service
        // asks for.
        showGamificationTerms(terms);
    }

    /**
     * Interface from DialogTermsOfUseLoyalty. Se ha pulsado aceptar en el dialog.
     */
    @Override
    public void onAccept() {
        // What acceptance leads to is left to the presenter.
        presenter.acceptTermsOfUse();
    }

    /**
     * Interface from DialogTermsOfUseLoyalty. Se ha pulsado rechazar en el dialog.
     */
    @Override
    public void onDecline() {
        try {
            // Declining the terms opens the side menu of the screen that hosts the points tabs.
            DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
            // Every drawer child with a gravity set is a side panel; the content view has
            // NO_GRAVITY and is skipped. Example: a child with Gravity.START opens, while the main
            // content does not.
            for (int i = 0; i < drawer.getChildCount(); i++) {
                View child = drawer.getChildAt(i);
                if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                    drawer.openDrawer(child);
                }
            }
        } catch (Exception e) {
            // If the host has no drawer_layout, drawer is null and the exception is only logged.
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
