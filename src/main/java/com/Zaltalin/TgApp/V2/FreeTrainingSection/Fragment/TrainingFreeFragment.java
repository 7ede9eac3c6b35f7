/*
 * Shows the list of free-training options and starts the screen for the one the user taps.
 * onCreateView binds the views, registers this fragment as the list's click handler and creates a
 * FreeTrainingPresenter with this fragment as its view. After that, onResume asks the presenter to
 * reload, and item clicks pass the tapped option's id to it. The FreeTrainingView callbacks fill
 * the list, toggle the progress bar and open screens, and each opener logs an analytics event
 * before starting its activity.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.AADDActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.RunActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.SportsFragmentActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity.WorkoutActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.FreeTrainingOptionsAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.FreeTrainingPresenter;
import com.Zaltalin.TgApp.FreeTrainingView;
import com.Zaltalin.TgApp.PagerView;
import com.Zaltalin.TgApp.PdfOpener;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Lists the free-training options and opens the matching screen. The view callbacks from
 * FreeTrainingView are reused as navigation actions: openAADDScreen opens the AADD screen,
 * openRunScreen the run screen, openSportsScreen the sports screen, and openPdf opens a PDF.
 */
public class TrainingFreeFragment extends Fragment implements AdapterView.OnItemClickListener, FreeTrainingView {

    /**
     * Held through the PagerView type. It is created in onCreateView and used from onResume and
     * onItemClick, both of which the fragment lifecycle runs after onCreateView.
     */
    PagerView presenter;

    @BindView(R.id.lv_training_free)
    ListView lv_training_free;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged in onCreate, so the view event is recorded once per fragment instance rather than
        // on each resume.
        ClassApplication.getInstance().trackEvent("View_Training_Libre", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_free_v2, container, false);
        // Binding must come before the listener is set, since lv_training_free stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        lv_training_free.setOnItemClickListener(this);
        presenter = new FreeTrainingPresenter(this);
        return view;
    }

    @Override
    public void showTrainings(ArrayList<TrainingFree> trainingFreeArrayList) {
        FreeTrainingOptionsAdapter freeTrainingOptionsAdapter = new
                FreeTrainingOptionsAdapter(getActivity(), trainingFreeArrayList);
        // A new adapter replaces any earlier one, so each call redraws the list from the given
        // options.
        lv_training_free.setAdapter(freeTrainingOptionsAdapter);
    }

    @Override
    public void openWorkout() {
        try {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_Workout", null);
            // overridePendingTransition is called right after startActivity so the
            // left_in/left_out animation applies to this transition.
            startActivity(new Intent(getActivity(), WorkoutActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            // A failed launch is only logged, and the user stays on this screen.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openAADDScreen() {
        try {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_AADD", null);
            startActivity(new Intent(getActivity(), AADDActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openRunScreen() {
        try {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_Carrera", null);
            startActivity(new Intent(getActivity(), RunActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openSportsScreen() {
        try {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_Deportes", null);
            startActivity(new Intent(getActivity(), SportsFragmentActivity.class));
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openPdf(String url) {
        // The hosting activity is passed as the context for opening the PDF at the given URL.
        PdfOpener.open(getActivity(), url);
    }

    /**
     * Here showProgress shows the progress bar and hideProgress hides it.
     */
    @Override
    public void showProgress() {
        pg_sync.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE is used rather than INVISIBLE, so the hidden bar takes no space in the layout.
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the options when the user comes back from one of the
        // opened screens.
        presenter.reload();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            // The cast assumes the adapter holds TrainingFree items. Any exception here, including
            // a failed cast, is logged and the tap is ignored.
            TrainingFree trainingFree = (TrainingFree) lv_training_free.getAdapter().getItem(i);
            presenter.onTrainingSelected(trainingFree.getId());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
