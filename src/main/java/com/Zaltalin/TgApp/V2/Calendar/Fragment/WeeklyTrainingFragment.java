/*
 * Shows one week's training plan and opens a session when a list row is tapped, acting as the view
 * half of a WeekPresenter. onCreateView inflates the layout, binds the views, applies fonts, sets
 * the row listener and creates a new presenter for that view. Loading starts either there or in
 * setMenuVisibility, whichever finds the page visible with its view in place. The presenter then
 * calls back through the WeekView methods to toggle the progress bar, show errors, fill the header
 * and set the list items. onDestroyView unbinds the views and stops the presenter.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Adapter.WeeklyTrainingAdapter;
import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.WeekPresenterContract;
import com.Zaltalin.TgApp.WeekPresenter;
import com.Zaltalin.TgApp.WeekView;
import com.Zaltalin.TgApp.RequestStatus;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class WeeklyTrainingFragment extends Fragment implements AdapterView.OnItemClickListener, WeekView {
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_objetive)
    TextView tv_objetive;
    @BindView(R.id.tv_difficulty)
    TextView tv_difficulty;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.lv_sessions)
    ListView lv_sessions;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to null the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * Replaced on each onCreateView, so it always belongs to the current view.
     */
    private WeekPresenterContract presenter;
    /**
     * Never changed here; passed unchanged to the presenter with every session selection.
     */
    private int origin = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logEvent("View_Calendario_EntrenoSemanal", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_weekly_training_v2, container, false);

        // Binding must come first: applyFonts and setItemClickListener read the bound fields and
        // would get null otherwise.
        bindViews(rootView);
        applyFonts();
        setItemClickListener();

        presenter = new WeekPresenter(this);
        // A page already visible when its view is created (a pager shows it first) loads here.
        if (isMenuVisible()) {
            presenter.start();
        }

        return rootView;
    }

    @Override
    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_objetive);
        AppUtils.applyTradeGothic(getActivity(), tv_difficulty);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
    }

    @Override
    public void setItemClickListener() {
        lv_sessions.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so rows do not shift
        // when loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        try {
            // A null message throws here; the catch below logs it, so no toast appears and nothing
            // is rethrown.
            if (!message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showGeneralInfo(InfoGeneralSession infoGeneralSession) {
        iv_header.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.f_img_entreno_semanal2));
        // Objective and Borg scale text are upper-cased before display; a null value from the
        // session would throw.
        tv_objetive.setText(infoGeneralSession.getObjetive().toUpperCase());
        tv_difficulty.setText(infoGeneralSession.getScaleBorg().toUpperCase());
        tv_description.setText(infoGeneralSession.getObjectiveDescription());
    }

    @Override
    public void showItems(ArrayList<RequestStatus> items) {
        // Each call builds a new adapter, so the list shows exactly the latest items.
        WeeklyTrainingAdapter weeklyTrainingAdapter = new WeeklyTrainingAdapter(getActivity(), items);
        lv_sessions.setAdapter(weeklyTrainingAdapter);
    }

    @Override
    public void openSession(Session session, int origin, InfoGeneralSession infoGeneralSession) {
        try {

            Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
            intent.putExtra("SESSIONS_TRAINING", session);
            intent.putExtra("ORIGIN_CUSTOM", origin);
            intent.putExtra("INFO_GENERAL_SESSION", infoGeneralSession);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The row is taken from the list's own adapter at the clicked position.
            RequestStatus item = (RequestStatus) lv_sessions.getAdapter().getItem(position);

            // Rows still waiting on a request do nothing when tapped. Other rows are cast to the
            // section type, and a wrong type throws a ClassCastException that the catch below
            // logs.
            if (!item.isRequestPending()) {
                SectionListViewWeeklyTraining sectionPlan = (SectionListViewWeeklyTraining) item;

                // Day header rows are skipped; only session rows reach the presenter.
                if (!sectionPlan.isDaySection()) {
                    presenter.onSessionSelected(sectionPlan.getSession(), origin, sectionPlan.getInfoGeneralSession());
                }
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Loading starts when the fragment becomes visible with its view created, else in
     * onCreateView; a pager can call this more than once, so start may run again.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        if (visible && getView() != null) {
            // Before onCreateView has run the presenter is null or the stopped one of a destroyed
            // view, so start waits for onCreateView.
            presenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        // The views are unbound before the presenter stops, so from here on the bound fields are
        // null.
        unbinder.unbind();
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {

            // Clears the private child fragment manager field of the support Fragment class by
            // reflection. If that field is absent, the NoSuchFieldException is rethrown as a
            // RuntimeException and detach fails.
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
