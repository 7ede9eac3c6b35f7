/*
 * Drives one phase of a workout session screen. showPhaseSession stores the phase, its index and
 * the session, and creates the series list and the SeriesRequestManager that the other methods
 * use, so it must run first. Before that, getCurrentPhase, getSession and getPhases return new
 * empty objects, while the other methods read the fields directly. The series list is shared:
 * showSeries rebuilds it from server replies, addSeries appends local rows, and getCurrentSeries
 * and getPhases read it. Create, edit, delete and fetch calls all go through the manager, whose
 * array replies come back into showSeries.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetails;
import com.Zaltalin.TgApp.V2.Training.Data.MoreDetailsHeader;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class ExercisePhasePresenter implements EditSeriesPresenter.EditSeriesListener, WorkoutSessionView {

    private WorkoutSessionView.WorkoutSessionListener view;
    private ExercisePhase phase;
    private Session session;
    /**
     * Stored only so that getPhaseIndex can return it.
     */
    private int index = 0;
    private ArrayList<RequestStatus> seriesItems;
    private List<RequestStatus> moreDetailsItems;
    private SeriesRequestManager seriesManager;
    /**
     * Set by showSeries from the workout type and read when create and edit bodies are built, so a
     * save made before any series response is sent with false.
     */
    private boolean isStrengthResistant = false;

    @Override
    public void showPhaseSession(WorkoutSessionListener view, ExercisePhase phase, int index, Session session) {
        // Everything is recreated here, so calling this again drops the rows loaded or added for
        // the previous phase and starts a fresh manager.
        this.view = view;
        seriesItems = new ArrayList<>();
        this.index = index;
        this.phase = phase;
        this.session = session;
        seriesManager = new SeriesRequestManager(this);
        moreDetailsItems = new ArrayList<>();
        // The view gets the phase only after every field is set, so the presenter is ready by the
        // time the view reacts.
        view.showCurrentPhase(this.phase);
    }

    @Override
    public void showPhase(WorkoutSessionListener view, ExercisePhase phase) {
        try {
            // Circuit phases pass laps, the others pass series. For example, a circuit phase of
            // type 5 with 3 laps and 10 repetitions calls showSeriesRepetitions(3, 10), and a
            // non-circuit one with 4 series calls showSeriesRepetitions(4, 10). Types other than
            // 5, 6 and 7 show only the formatted duration.
            if (phase.isCircuit()) {
                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
                    view.showSeriesRepetitions(phase.getCircuitLaps(), phase.getNumberRepetition());
                } else if (phase.getIdTypeWorkout() == 6) {
                    view.showSeriesDuration(phase.getCircuitLaps(), phase.getTimeDurationFormat());
                } else {
                    view.showDuration(phase.getTimeDurationFormat());
                }
            } else {
                // This branch reads the phase passed in, like the circuit branch.
                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
                    view.showSeriesRepetitions(phase.getNumberSerie(), phase.getNumberRepetition());
                } else if (phase.getIdTypeWorkout() == 6) {
                    view.showSeriesDuration(phase.getNumberSerie(), phase.getTimeDurationFormat());
                } else {
                    view.showDuration(phase.getTimeDurationFormat());
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int getTimeDuration() {
        return phase.getTimeDuration();
    }

    @Override
    public int getSeriesNumber() {
        return phase.getNumberSerie();
    }

    @Override
    public int getCircuitLaps() {
        return phase.getCircuitLaps();
    }

    @Override
    public int getPhaseIndex() {
        return index;
    }

    @Override
    public boolean isCircuit() {
        if(phase.isCircuit()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSeriesAt(int value, EditSeries serie, String tagName) {
        // The tag selects the field that gets the value, and repetitions are stored as text. An
        // unknown tag changes nothing, but the list is still refreshed.
        if (tagName.equals(ExerciseConstants.REPETITIONS_LABEL)) {
            serie.setNumberRepetition(String.valueOf(value));
        } else if (tagName.equals(ExerciseConstants.DISTANCE_LABEL)) {
            serie.setDistance(value);
        } else if (tagName.equals(ExerciseConstants.HEART_LABEL)) {
            serie.setPulse(value);
        } else if (tagName.equals(ExerciseConstants.LOAD_LABEL)) {
            serie.setLoad(value);
        }
        view.refreshSeriesList();
    }

    @Override
    public void setSeriesTime(int hours, int minutes, int seconds, EditSeries serie, String tagName) {
        // Duration and rest both receive the single total that AppUtils.toSeconds builds from the
        // three parts; any other tag only refreshes.
        if (tagName.equals(ExerciseConstants.DURATION_LABEL)) {
            serie.setDuration(AppUtils.toSeconds(hours, minutes, seconds));
        } else if (tagName.equals(ExerciseConstants.REST_LABEL)) {
            serie.setRest(AppUtils.toSeconds(hours, minutes, seconds));
        }
        view.refreshSeriesList();
    }

    @Override
    public void saveSeries(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie) {
        if (seriesManager != null) {
            // The server's reply array comes back through showSeries and replaces the list. The
            // strength flag decides which fields the body carries.
            seriesManager.createSeries(this, serie, isStrengthResistant(), idMemberSportDetail, idSerie);
        }
    }

    @Override
    public void updateSeriesOnServer(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie) {
        if (seriesManager != null) {
            // This sends the edit request ("editar").
            seriesManager.updateSeries(this, serie, isStrengthResistant(), idMemberSportDetail, idSerie);
        }
    }

    @Override
    public void deleteSeries(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie) {
        if (seriesManager != null) {
            // The delete body carries only the serie's id and idDetail.
            seriesManager.deleteSeries(this, serie, idMemberSportDetail, idSerie);
        }
    }

    @Override
    public ExercisePhase getCurrentPhase() {
        // Before showPhaseSession, callers get a new empty phase instead of null. The fallback is
        // not stored, so each call creates another one.
        if (phase != null) {
            return phase;
        }
        return new ExercisePhase();
    }

    @Override
    public Session getSession() {
        // Same fallback rule as getCurrentPhase, applied to the session.
        if (session != null) {
            return session;
        }
        return new Session();
    }

    @Override
    public void cancelSeriesRequest() {
        if (seriesManager != null) {
            seriesManager.cancelSeriesRequest();
        }
    }

    @Override
    public void cancelCreateRequest() {
        if (seriesManager != null) {
            seriesManager.cancelCreateRequest();
        }
    }

    @Override
    public void cancelUpdateRequest() {
        if (seriesManager != null) {
            seriesManager.cancelUpdateRequest();
        }
    }

    @Override
    public void cancelDeleteRequest() {
        if (seriesManager != null) {
            seriesManager.cancelDeleteRequest();
        }
    }

    @Override
    public void showError(String errorCode, String message) {
        // Errors raised by the manager's own exception handlers arrive with an empty code and
        // message; server errors arrive with the values reported through onStringResult.
        view.showError(errorCode, message);
    }

    @Override
    public void showSeries(List<EditSeries> series) {

        // The list is rebuilt as the header plus the server list, which discards any rows added
        // locally through addSeries.
        seriesItems.clear();
        isStrengthResistant = false;
        // Type 5 or 7 sets the flag; every other type leaves it false after the reset.
        if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
            isStrengthResistant = true;
        } else if (phase.getIdTypeWorkout() == 6) {
            isStrengthResistant = false;
        }
        seriesItems.add(new GeneralSection2ListView("",
                R.drawable.ic_black_repetitions, R.drawable.ic_black_dumbbell, R.drawable.ic_black_chronometer,
                R.drawable.ic_black_distance, R.drawable.ic_black_heart, R.drawable.ic_black_rest));
        seriesItems.addAll(series);
        view.showPhases(seriesItems, isStrengthResistant);

    }

    @Override
    public boolean isFinished() {
        // Reads a flag from the "TactilEntrenoSocio" preferences, with false when the key is
        // absent; the result does not depend on the phase.
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        return prefs.getBoolean("tactilEntrenoSocio", false);
    }

    @Override
    public List<RequestStatus> getSeriesList() {
        // Builds the more-details rows from the stored phase, not from series: the header first,
        // then one row for each nonzero metric in fixed order.
        moreDetailsItems.clear();
        moreDetailsItems.add(new MoreDetailsHeader(ClassApplication.getAppContext().getResources().getString(R.string.txt_more_details).toUpperCase()));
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
    public EditSeries getCurrentSeries() {
        // A new serie is returned when the list is empty or the last item is the header, as
        // happens before any series have loaded.
        if (seriesItems != null && !seriesItems.isEmpty()
                && seriesItems.get(seriesItems.size() - 1) instanceof EditSeries) {
            return (EditSeries) seriesItems.get(seriesItems.size() - 1);
        }
        return new EditSeries();
    }

    @Override
    public void addSeries(EditSeries serie) {

        if (seriesItems != null) {
            // The new EditSeries built from the argument is flagged as edited and added before it
            // is appended. The view then redraws the whole list with the current strength flag.
            // Nothing is sent to the server here.
            EditSeries item = new EditSeries(serie);
            setSeriesEdited(item, true);
            setSeriesAdded(item, true);
            seriesItems.add(item);
            view.showPhases(seriesItems, isStrengthResistant());
        }
    }

    @Override
    public void setSeriesEdited(EditSeries serie, boolean isDone) {
        serie.setStateEdition(isDone);
    }

    @Override
    public void setSeriesAdded(EditSeries serie, boolean isChecked) {
        serie.setAddSerie(isChecked);
    }

    @Override
    public boolean hasPhases(ArrayList<RequestStatus> series) {
        // Returns true at the first item with no pending request whose edition state is set. Items
        // that report a pending request are skipped, and an empty list gives false.
        for (int i = 0; i < series.size(); i++) {
            RequestStatus item = series.get(i);
            if (!item.isRequestPending()) {
                EditSeries serie = (EditSeries) item;
                if (serie.isStateEdition()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ArrayList<RequestStatus> getPhases() {
        if (seriesItems != null) {
            // Returns the live list itself, so a caller's changes show up in later calls here and
            // in getCurrentSeries.
            return seriesItems;
        }
        return new ArrayList<>();
    }

    @Override
    public void loadSeries(int idMemberSportDetail, String idSerie) {
        // The reply replaces the list through showSeries and sets the strength flag.
        if (seriesManager != null) {
            seriesManager.fetchSeries(this, idMemberSportDetail, idSerie);
        }
    }

    @Override
    public boolean isStrengthResistant() {
        return isStrengthResistant;
    }
}
