/*
 * Builds the data for an exercise-phase detail screen: a "more details" section with one row for
 * each nonzero metric of the stored phase, and a series table fetched through a
 * SeriesRequestManager. The presenter is that manager's listener, so fetched series come back
 * through showSeries. showSeries puts a header row in front of them and passes the list and a
 * strength flag to the view. The state is the stored phase plus two lists that each call clears
 * and refills, so a list returned earlier changes on the next call.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDetailPresenter implements EditSeriesPresenter.EditSeriesListener, ExercisePhaseModel {

    /**
     * May be null; showError and showSeries then drop the result instead of forwarding it.
     */
    private ExercisePhaseListener view;
    private ExercisePhase phase;
    private List<RequestStatus> moreDetailsItems;
    private ArrayList<RequestStatus> seriesItems;
    private SeriesRequestManager seriesManager;
    /**
     * Recomputed on every showSeries call and true only for workout types 5 and 7.
     */
    private boolean isStrengthResistant = false;

    public ExerciseDetailPresenter(ExercisePhaseListener callback) {
        this.view = callback;
        moreDetailsItems = new ArrayList<>();
        seriesItems = new ArrayList<>();
        // Passing this presenter makes the manager deliver parsed series to showSeries and
        // failures to showError.
        seriesManager = new SeriesRequestManager(this);
    }

    @Override
    public void setCurrentPhase(ExercisePhase phase) {
        this.phase = phase;
    }

    @Override
    public ExercisePhase getCurrentPhase() {
        // This can be null until setCurrentPhase is called. getMoreDetails and showSeries dereference
        // it without a check.
        return phase;
    }

    @Override
    public List<RequestStatus> getMoreDetails() {

        // Clearing first makes the list describe only the current phase. The upper-cased header
        // always comes first, so a phase whose metrics are all zero yields a one-item list.
        moreDetailsItems.clear();
        moreDetailsItems.add(new MoreDetailsHeader(ClassApplication.getAppContext().getResources().getString(R.string.txt_more_details).toUpperCase()));
        // Metric rows are added only when nonzero, in this fixed order. For example, a nonzero max
        // speed with every other metric at zero gives two items: the header and one max-speed row
        // holding String.valueOf of that value.
        if (phase.getMaxSpeed() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_max_speed),
                    String.valueOf(phase.getMaxSpeed())));
        }
        if (phase.getAverageSpeed() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_average_speed),
                    String.valueOf(phase.getAverageSpeed())));
        }
        if (phase.getDistanceClimbed() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_distance_climbed),
                    String.valueOf(phase.getDistanceClimbed())));
        }
        if (phase.getMets() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_mets),
                    String.valueOf(phase.getMets())));
        }
        if (phase.getVatios() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_vatios),
                    String.valueOf(phase.getVatios())));
        }
        if (phase.getCaloriesPerHour() != 0) {
            moreDetailsItems.add(new MoreDetails(ClassApplication.getAppContext().getResources().getString(R.string.txt_calories_per_hour),
                    String.valueOf(phase.getCaloriesPerHour())));
        }
        return moreDetailsItems;
    }

    @Override
    public void loadSeries(int idMemberSportDetail, String idSerie) {
        // The manager is created in the constructor; fetchSeries also rebinds its callback to this
        // presenter before sending.
        if (seriesManager != null) {
            seriesManager.fetchSeries(this, idMemberSportDetail, idSerie);
        }
    }

    @Override
    public void cancelPendingRequest() {
        if (seriesManager != null) {
            seriesManager.cancelSeriesRequest();
        }
    }

    @Override
    public void showError(String errorCode, String message) {
        if (view != null) {
            view.showError(errorCode, message);
        }
    }

    @Override
    public void showSeries(List<EditSeries> series) {
        // The list is rebuilt from each response, so the view sees the header plus the latest
        // server list and rows never pile up across fetches.
        seriesItems.clear();
        isStrengthResistant = false;
        // Type 5 or 7 sets the flag; type 6 and every other type leave it false because of the
        // reset just above.
        if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
            isStrengthResistant = true;
        } else if (phase.getIdTypeWorkout() == 6) {
            isStrengthResistant = false;
        }
        // The header row has an empty title and six column icons: repetitions, dumbbell,
        // chronometer, distance, heart and rest.
        seriesItems.add(new GeneralSection2ListView("",
                R.drawable.ic_black_repetitions, R.drawable.ic_black_dumbbell, R.drawable.ic_black_chronometer,
                R.drawable.ic_black_distance, R.drawable.ic_black_heart, R.drawable.ic_black_rest));
        seriesItems.addAll(series);
        if(view != null) {
            view.showSeries(seriesItems, isStrengthResistant);
        }
    }
}
