/*
 * Drives step-by-step playback of a workout session for a PlaybackListener view. It keeps the
 * ordered exercise phases, the active phase, and countdowns of remaining series, repetitions and
 * circuit laps. After each player event it tells the view to show the player again, show a rest
 * detail, return to the start of a circuit or move to the next page. Phases arrive through
 * showPhases and each is activated by showPhaseAt, which must run before configurePlayer,
 * setEnabled or setProgress read and change the shared counters. Two requests use this instance as
 * their callback: onError fetches the exercise's statistics history for showStatistics, and
 * setPaused validates the current exercise, reloads the session and reopens the phase at the
 * stored start index. Responses are routed by request tag, and the queue cache entry for each URL
 * is removed around its request.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoutinePhasePresenter implements ExercisePlaybackView, SessionView2.SessionCallback, ResponseCallback2 {

    /**
     * Statistics history parsed from the last statistics response; replaced on every successful
     * onPhasesResponse.
     */
    private List<StadisticsSeries> statistics;
    /**
     * Runtime type of List<StadisticsSeries> built through a TypeToken, because Gson cannot
     * recover the element type of a generic List from a plain class literal.
     */
    private Type statisticsType;
    /**
     * Ordered phases of the whole session. After showPhases this is the caller's own list object,
     * so repetition defaults, circuit lap writes and the clear/addAll in onSessionLoaded are
     * visible to the caller as well.
     */
    private ArrayList<ExercisePhase> phases;
    /**
     * Target of asynchronous callbacks. It is replaced by the view argument of onError and
     * setPaused, while most other methods use the view passed to them.
     */
    private PlaybackListener view;
    /**
     * Phase last activated by showPhaseAt. It is null until then, and most playback methods
     * dereference it without a check.
     */
    private ExercisePhase currentPhase;

    /**
     * Index of currentPhase inside phases; the lookahead helpers read phaseIndex + 1 to inspect
     * the following phase.
     */
    private int phaseIndex = 0;

    /**
     * Repetition count used when a phase's repetition text is zero (only in showPhases) or is not
     * a valid integer.
     */
    private int defaultRepetitions = 10;
    /**
     * Countdown of series still to do for the current phase. showPhaseAt seeds it from
     * getNumberSerie, and it is decremented as series end.
     */
    private int remainingSeries = 0;
    /**
     * Countdown of repetitions left in the current series. It is seeded from the phase's
     * repetition text and reloaded from that text when a series ends.
     */
    private int remainingRepetitions = 0;

    //Variables -> Conexion internet
    private String statisticsUrl = "";
    /**
     * Tag of the statistics request; onArrayResult accepts only array results with this tag, and
     * pauseTimer cancels by it.
     */
    private String statisticsTag = "taskGetStatisticsHistory";
    private Gson gson;

    /**
     * URL of the session validation request, built in setPaused; reset removes its cached
     * response.
     */
    private String sessionUrl = "";
    /**
     * Tag of the session validation request; onObjectResult accepts only object results with this
     * tag, and finish cancels by it.
     */
    private String requestTag = "taskFinishRoutine";
    /**
     * Stored by showPhases and returned by getElapsed.
     */
    private int routineId = 0;
    /**
     * Live countdown of laps left in each circuit part. It is decremented as laps end, and
     * setControls resets it to the totals below.
     */
    private CircuitsLaps circuitsLaps;
    /**
     * Configured lap totals per circuit part, copied from the session in showPhases; setControls
     * restores to them and setProgress compares against them.
     */
    private int mainLaps = 0;
    private int warmUpLaps = 0;
    private int calmLaps = 0;

    /**
     * Session given to showPhases; its lap totals and workout header id are read from here.
     */
    private Session session;

    /**
     * Credentials loaded from the login preferences in the constructor and sent in every request
     * body; memberId is also part of both URLs.
     */
    private String accessToken;
    private int centerId;
    private String memberId;

    /**
     * Phase index to reopen once the reloaded session arrives. It comes from the elapsedTime
     * argument of setPaused and is used by onSessionLoaded as an index into allPhases.
     */
    private int startIndex;
    /**
     * Parser for the session validation response, recreated for every response.
     */
    private ExerciseSessionLoader resultHandler;

    //IMAGENES
    private int[] groupImages = new int[]{
            R.drawable.img_lumbares_v2,
            R.drawable.img_trapecio_v2,

            R.drawable.img_hombros_v2,
            R.drawable.img_pecho_v2,
            R.drawable.img_abdominales_v2,
            R.drawable.img_oblicuos_v2,

            R.drawable.img_biceps_v2,
            R.drawable.img_triceps_v2,
            R.drawable.img_antebrazo_v2,

            R.drawable.img_espalda_v2,

            R.drawable.img_cuadriceps_v2,
            R.drawable.img_isquiosurales_v2,
            R.drawable.img_gemelosoleo_v2,

            R.drawable.img_cuello_v2,
            R.drawable.img_abductor_v2,
            R.drawable.img_gluteo_v2};


    /**
     * Localized names are read from the application resources while the field initializers run,
     * which is before the constructor body, so the application context must already exist when the
     * presenter is created.
     */
    private String[] groupNames = new String[]{
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_lumbares),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_trapecio),

            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_hombros),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_pecho),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_abdominales),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_oblicuos),

            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_biceps),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_triceps),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_antebrazo),

            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_espalda),

            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_cuadriceps),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_glueto),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_isquiosurales),

            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_abductor),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_gemelo),
            ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_cuello)};


    //Constructor -> Declara la vista
    public RoutinePhasePresenter(PlaybackListener view) {

        super();

        //Crea un objeto Gson
        this.view = view;
        // Starts empty so getPhaseList and the lookahead helpers return defaults before showPhases
        // supplies the real list.
        this.phases = new ArrayList<>();
        this.gson = new Gson();

        // Missing keys yield an empty token, centre 0 and an empty member id, which are later sent
        // and built into URLs as they are.
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = sharedPreferences.getString("accessToken", "");
        this.centerId = sharedPreferences.getInt("idCentro", 0);
        this.memberId = sharedPreferences.getString("idSocio", "");
    }

    @Override
    public void showPhases(PlaybackListener view, ArrayList<ExercisePhase> items, Session session, int routineId) {

        this.routineId = routineId;
        this.session = session;
        this.phases = items;

        // The totals are kept apart from circuitsLaps so the live countdowns can later be restored
        // to them.
        this.mainLaps = this.session.getLapCircuitGlobal();
        this.warmUpLaps = this.session.getLapInCircuitWarmUp();
        this.calmLaps = this.session.getLapInCircuitCalm();
        this.circuitsLaps = new CircuitsLaps(mainLaps, warmUpLaps, calmLaps);

        // Exercises with zero or unreadable repetitions get the default repetitions
        for (int i = 0; i < phases.size(); i++) {
            // items and phases are the same list here, so the phase objects are changed in place.
            // For example "abc" throws NumberFormatException, is logged and becomes "10".
            ExercisePhase phase = items.get(i);
            try {
                int repeat = Integer.parseInt(phase.getNumberRepetition());
                if (repeat == 0) {
                    phase.setNumberRepetition(String.valueOf(defaultRepetitions));
                }
            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
                phase.setNumberRepetition(String.valueOf(defaultRepetitions));
            }
        }

        // Passes the normalized list and session to the view; this.view is not changed by this
        // method.
        view.showPhaseList(phases, this.session);
    }

    @Override
    public int getLapTime(int idPartWorkout) {

        // Returns the list index of the first phase whose part id matches, which is where that
        // circuit part starts. With parts [1,1,2,2] and id 2 the result is 2. If no phase matches,
        // it returns 0, the same as a match at the first phase.
        int lapTime = 0;

        for (int i = 0; i < phases.size(); i++) {
            if (phases.get(i).getIdPartWorkout() == idPartWorkout) {
                lapTime = i;
                break;
            }
        }

        return lapTime;
    }


    @Override
    public void showPhaseAt(PlaybackListener view, ExercisePhase phase, int index) {

        try {
            // Activates a phase: stores its index, seeds the series countdown, copies the live lap
            // count of its circuit part into the phase, and seeds the repetition countdown. A part
            // id outside the three circuit constants leaves the phase's lap count untouched.
            this.phaseIndex = index;
            this.currentPhase = phase;

            remainingSeries = currentPhase.getNumberSerie();

            if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {

                currentPhase.setCircuitLaps(circuitsLaps.getCircuitMainPhaseLaps());

            } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {

                currentPhase.setCircuitLaps(circuitsLaps.getCircuitWarmUpPhaseLaps());

            } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {

                currentPhase.setCircuitLaps(circuitsLaps.getCircuitCalmPhaseLaps());
            }

            try {
                // Only unparsable text gets the default here; "0" parses and stays 0, unlike in
                // showPhases. Writing the parsed value back normalizes text such as "08" to "8".
                remainingRepetitions = Integer.parseInt(currentPhase.getNumberRepetition());
                currentPhase.setNumberRepetition(String.valueOf(remainingRepetitions));

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
                remainingRepetitions = defaultRepetitions;
                currentPhase.setNumberRepetition(String.valueOf(remainingRepetitions));
            }

        } catch (Exception ex) {
            // Any failure, such as a null phase, is only logged. The view is still asked to show
            // currentPhase, which may be null or only partly seeded.
            Log.e("tg-android", "Generic exception", ex);
        }

        view.showPhaseState(currentPhase, false);
    }

    @Override
    public void configurePlayer(PlaybackListener view, MediaPlayer player, boolean ready, int eventAction, boolean rbPiza) {

        // Circuit phases go to advanceCircuit with the live lap count of their part and a flag
        // naming that part; a circuit phase whose part id matches none of the three constants gets
        // no action. Outside circuits, types 5 and 7 count down repetitions through
        // setPlayerLooping, and every other type counts series through resetPlayer.
        if (currentPhase.isCircuit()) {

            if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {

                advanceCircuit(view, player, ready, eventAction, rbPiza, circuitsLaps.getCircuitMainPhaseLaps(), true, false, false, circuitsLaps);

            } else if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {

                advanceCircuit(view, player, ready, eventAction, rbPiza, circuitsLaps.getCircuitWarmUpPhaseLaps(), false, true, false, circuitsLaps);

            } else if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {

                advanceCircuit(view, player, ready, eventAction, rbPiza, circuitsLaps.getCircuitCalmPhaseLaps(), false, false, true, circuitsLaps);
            }

        } else {

            if (currentPhase.getIdTypeWorkout() == 5 ||
                    currentPhase.getIdTypeWorkout() == 7) {

                setPlayerLooping(view, player, rbPiza);

            } else {

                resetPlayer(view, player, ready, eventAction, rbPiza);
            }

        }

    }

    private void advanceCircuit(PlaybackListener view, MediaPlayer player, boolean ready, int eventAction, boolean rbPiza, int circuitPhaseLaps, boolean circuit1, boolean circuit2, boolean circuit3, CircuitsLaps circuitsLaps) {

        // Runs only for a positive lap count; zero or negative goes to the final branch, which
        // restores the lap totals and leaves the phase.
        if ((circuitPhaseLaps != 0) && (circuitPhaseLaps > 0)) {

            // For types other than 5 and 7, a lap step needs both ready and rbPiza; without them
            // the player is only shown again.
            if (!(currentPhase.getIdTypeWorkout() == 5 ||
                    currentPhase.getIdTypeWorkout() == 7)) {

                if (ready && rbPiza) {

                    // isTimerRunning is true when the following phase is a circuit phase. If that
                    // phase also belongs to the same part, the lap is not over yet and the view
                    // simply moves on.
                    if (isTimerRunning()) {

                        if (isNextSameCircuit(currentPhase)) {

                            //Sigue circuito
                            view.goToNextPage();

                        } else {

                            // The next phase is a circuit of another part, so this phase closes a
                            // lap. On the last lap the counter is restored; otherwise it drops by
                            // one and startTimer shows the start of this part or a rest detail.
                            // Example: main counter 3 becomes 2, and showPage gets the index where
                            // the main part starts.
                            if (circuitPhaseLaps == 1) {

                                //Finaliza circuito
                                startTimer(view);
                                // startTimer runs while the counter still reads 1, and only then
                                // is the counter restored, the reverse of the order in the branch
                                // below.
                                setControls(circuit1, circuit2, circuit3);

                            } else {

                                //Sigue circuito
                                if (circuit1) circuitsLaps.setCircuitMainPhaseLaps(circuitPhaseLaps - 1);
                                else if (circuit2)
                                    circuitsLaps.setCircuitWarmUpPhaseLaps(circuitPhaseLaps - 1);
                                else if (circuit3)
                                    circuitsLaps.setCircuitCalmPhaseLaps(circuitPhaseLaps - 1);
                                startTimer(view);
                            }
                        }

                    } else {

                        // The next phase is not a circuit phase, or there is none, so this is the
                        // last phase of the part; the lap closes the same way as above.
                        if (circuitPhaseLaps == 1) {

                            //Finaliza circuito
                            setControls(circuit1, circuit2, circuit3);
                            startTimer(view);

                        } else {

                            //Sigue circuito
                            if (circuit1) circuitsLaps.setCircuitMainPhaseLaps(circuitPhaseLaps - 1);
                            else if (circuit2)
                                circuitsLaps.setCircuitWarmUpPhaseLaps(circuitPhaseLaps - 1);
                            else if (circuit3)
                                circuitsLaps.setCircuitCalmPhaseLaps(circuitPhaseLaps - 1);
                            startTimer(view);
                        }
                    }

                } else {

                    // Without both flags nothing is counted.
                    view.showPlayer(player);
                }

            } else {

                // Inside a circuit, types 5 and 7 first count down repetitions, and the status
                // pairs the lap count with the repetitions left. Example: 3 laps and 10
                // repetitions shows 3 and "9".
                if (remainingRepetitions > 1) {

                    remainingRepetitions -= 1;
                    view.showStatus(circuitPhaseLaps, String.valueOf(remainingRepetitions));
                    view.showPlayer(player);

                } else {

                    //Ultimo intento de una serie
                    if (isTimerRunning()) {

                        // Same lookahead as above; on the last lap, setControls runs before
                        // startTimer here.
                        if (isNextSameCircuit(currentPhase)) {

                            //Sigue circuito
                            view.goToNextPage();

                        } else {

                            if (circuitPhaseLaps == 1) {

                                //Finaliza circuito
                                setControls(circuit1, circuit2, circuit3);
                                startTimer(view);

                            } else {

                                //Sigue circuito
                                if (circuit1) circuitsLaps.setCircuitMainPhaseLaps(circuitPhaseLaps - 1);
                                else if (circuit2) circuitsLaps.setCircuitWarmUpPhaseLaps(circuitPhaseLaps - 1);
                                else if (circuit3) circuitsLaps.setCircuitCalmPhaseLaps(circuitPhaseLaps - 1);
                                startTimer(view);
                            }

                        }

                    } else {

                        //Continua sin temporizador

                        if (circuit1) circuitsLaps.setCircuitMainPhaseLaps(circuitPhaseLaps - 1);
                        else if (circuit2) circuitsLaps.setCircuitWarmUpPhaseLaps(circuitPhaseLaps - 1);
                        else if (circuit3) circuitsLaps.setCircuitCalmPhaseLaps(circuitPhaseLaps - 1);

                        // The counter was decremented just above, so circuitPhaseLaps - 1 is its
                        // new value. At zero, the phase is left, the totals are restored and the
                        // status is reset to the series count and the configured repetition text.
                        // Otherwise, for example 3 becoming 2, startTimer returns to the part's
                        // first page.
                        if (circuitPhaseLaps - 1 == 0) {

                            //Finaliza circuito
                            detachView(view);
                            setControls(circuit1, circuit2, circuit3);
                            view.showStatus(remainingSeries, currentPhase.getNumberRepetition());

                        } else {

                            //Sigue circuito
                            startTimer(view);
                        }
                    }

                }

            }

        } else {

            // Non-positive lap count: the totals are restored first, then the phase is left.
            setControls(circuit1, circuit2, circuit3);
            detachView(view);
        }

    }

    @Override
    public void setPlayerLooping(PlaybackListener view, MediaPlayer player, boolean rbPiza) {

        // With repetitions left, attachPlayer counts one down. With none left but series
        // remaining, startPlayback gets ready false and eventAction 0, so its not-ready branches
        // apply. With nothing left, the phase is left.
        if (remainingRepetitions >= 1) {

            attachPlayer(view, player);

        } else {

            if (remainingSeries >= 1) {

                startPlayback(view, player, currentPhase.getIdTypeWorkout(), false, 0, rbPiza);

            } else {

                detachView(view);
            }
        }
    }

    @Override
    public void resetPlayer(PlaybackListener view, MediaPlayer player, boolean ready, int eventAction, boolean rbPiza) {

        // While series remain, startPlayback gets the event's own ready and eventAction values;
        // otherwise the phase is left.
        if (remainingSeries >= 1) {

            startPlayback(view, player, currentPhase.getIdTypeWorkout(), ready, eventAction, rbPiza);

        } else {

            detachView(view);

        }

    }

    @Override
    public boolean isPhaseDone(ExercisePhase currentPhase) {

        // True whenever the phase has a nonzero rest time; detachView, startTimer and
        // advanceToPhase then show the rest detail instead of paging on.
        return currentPhase.getTimeRestSeconds() != 0;
    }

    @Override
    public void attachPlayer(PlaybackListener view, MediaPlayer player) {

        // Counts one repetition. On the last one, the countdown is reloaded from the phase text
        // and a series is taken off. Example: with 3 series of 10, nine calls bring repetitions
        // from 10 to 1, and the tenth reloads 10, leaves 2 series and calls advanceToPhase.
        if (remainingRepetitions == 1) {

            // showPhaseAt writes a number string back into the phase, which keeps this unguarded
            // parse from failing for phases activated through it.
            remainingRepetitions = Integer.parseInt(currentPhase.getNumberRepetition());
            remainingSeries -= 1;

            if (remainingSeries >= 1) {

                advanceToPhase(view, true, player, currentPhase.getIdTypeWorkout());

            } else {

                detachView(view);
            }

        } else {

            remainingRepetitions -= 1;
            view.showStatus(remainingSeries, String.valueOf(remainingRepetitions));
            view.showPlayer(player);
        }

    }

    @Override
    public void startPlayback(PlaybackListener view, MediaPlayer player, int idTypeWorkout, boolean ready, int eventAction, boolean rbPiza) {

        // On the last series, types 5 and 7 end at once. Other types end only when ready and
        // rbPiza are both set, and otherwise show the player again.
        if (remainingSeries == 1) {

            //Solo queda una serie

            if (idTypeWorkout == 5 ||
                    idTypeWorkout == 7) {

                remainingSeries -= 1;
                view.showStatus(remainingSeries, String.valueOf(remainingRepetitions));
                detachView(view);

            } else {

                if (ready && rbPiza) {

                    remainingSeries -= 1;

                    if (remainingSeries == 0) {

                        //Finaliza ronda
                        detachView(view);

                    } else {

                        //Sigue ronda
                        view.showProgress(currentPhase.getTimeDuration(), remainingSeries);
                        view.showPlayer(player);
                    }

                } else {

                    view.showPlayer(player);
                }

            }

        } else {

            //Aun quedan series

            if (idTypeWorkout == 5
                    || idTypeWorkout == 7) {

                // With more than one series left, types 5 and 7 take one off and reload the
                // repetition countdown for the next series, falling back to the default on
                // unparsable text.
                remainingSeries -= 1;

                // Set the repetitions
                try {
                    remainingRepetitions = Integer.parseInt(currentPhase.getNumberRepetition());
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                    remainingRepetitions = defaultRepetitions;
                }

                if (remainingSeries == 0) {

                    //Finaliza ronda
                    detachView(view);

                } else {

                    //Sigue ronda
                    view.showPlayer(player);
                }

            } else {

                if (ready && rbPiza) {

                    remainingSeries -= 1;

                    // Compares the phase's configured series count with eventAction, not the
                    // countdown. Equality leaves the phase; any other value goes on to the next
                    // series through advanceToPhase.
                    if (currentPhase.getNumberSerie() == eventAction) {

                        //Finaliza ronda
                        detachView(view);

                    } else {

                        advanceToPhase(view, true, player, idTypeWorkout);
                    }


                } else {

                    view.showPlayer(player);
                }

            }

        }

    }

    @Override
    public void showPhaseLabels(PlaybackListener view) {

        try {

            // Circuit phases are labelled with their lap count and other phases with their series
            // count. Type 6 shows the count plus the formatted duration, types 5 and 7 the count
            // plus the repetition text, and other types only the duration. Failures such as a null
            // currentPhase are only logged.
            if (currentPhase.isCircuit()) {

                if (currentPhase.getIdTypeWorkout() != 5 && currentPhase.getIdTypeWorkout() != 7) {

                    if (currentPhase.getIdTypeWorkout() == 6) {
                        view.showPhaseLabel(currentPhase.getCircuitLaps(), currentPhase.getTimeDurationFormat());
                    } else {
                        view.showDurationLabel(currentPhase.getTimeDurationFormat());
                    }

                } else {

                    view.showSeriesLabel(currentPhase.getCircuitLaps(), currentPhase.getNumberRepetition());
                }

            } else if (currentPhase.getIdTypeWorkout() != 5 && currentPhase.getIdTypeWorkout() != 7) {

                if (currentPhase.getIdTypeWorkout() == 6) {
                    view.showPhaseLabel(currentPhase.getNumberSerie(), currentPhase.getTimeDurationFormat());
                } else {
                    view.showDurationLabel(currentPhase.getTimeDurationFormat());
                }

            } else {

                view.showSeriesLabel(currentPhase.getNumberSerie(), currentPhase.getNumberRepetition());
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void advanceToPhase(PlaybackListener view, boolean ready, MediaPlayer player, int idTypeWorkout) {

        // Starts the next series of the same phase. With a rest time, the view gets the status and
        // the rest detail. Otherwise, when ready, it refreshes the shown counters (repetitions for
        // types 5 and 7, series label and progress for the rest) and shows the player; when not
        // ready it pages on.
        if (isPhaseDone(currentPhase)) {

            view.showStatus(remainingSeries, currentPhase.getNumberRepetition());

            view.showLapDetail(currentPhase.getUrlExercise(), currentPhase.getIdTypeWorkout(), currentPhase, circuitsLaps, remainingSeries, remainingRepetitions);

        } else {

            if (ready) {

                if (idTypeWorkout == 5 ||
                        idTypeWorkout == 7) {

                    view.showStatus(remainingSeries, String.valueOf(remainingRepetitions));

                } else {

                    view.showPhaseLabel(remainingSeries, currentPhase.getTimeDurationFormat());
                    view.showProgress(currentPhase.getTimeDuration(), remainingSeries);
                }

                view.showPlayer(player);

            } else {

                view.goToNextPage();
            }
        }
    }

    @Override
    public void detachView(PlaybackListener view) {

        // Leaves the current phase: a rest detail if the phase has rest time, otherwise the next
        // page. The detail receives the shared circuitsLaps object and the current countdowns.
        if (isPhaseDone(currentPhase)) {

            view.showLapDetail(currentPhase.getUrlExercise(), currentPhase.getIdTypeWorkout(), currentPhase, circuitsLaps, remainingSeries, remainingRepetitions);

        } else {

            view.goToNextPage();
        }
    }

    @Override
    public void startTimer(PlaybackListener view) {

        // Starts another lap: with rest time the rest detail is shown; otherwise the view pages
        // back to the first phase of the current part, found by getLapTime.
        if (isPhaseDone(currentPhase)) {

            view.showLapDetail(currentPhase.getUrlExercise(), currentPhase.getIdTypeWorkout(), currentPhase, circuitsLaps, remainingSeries, remainingRepetitions);

        } else {

            view.showPage(getLapTime(currentPhase.getIdPartWorkout()));

        }
    }

    //Getters & Setters
    @Override
    public ExercisePhase getCurrentPhase() {

        return currentPhase;
    }

    @Override
    public Session getSession() {

        return this.session;
    }


    @Override
    public void showPhaseView(PlaybackListener view, ExercisePhase model) {

        // Maps muscle group ids to image slots, and the mapping is not in order: 13 uses slot 15,
        // 14 slot 11, 15 slot 14, 17 slot 12 and 18 slot 13. Ids 11, 16 and any other unlisted id
        // fall back to the generic body image with empty texts.
        if (currentPhase.getIdGroupMuscle() == 1) {
            view.showDetail(groupImages[0], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 2) {
            view.showDetail(groupImages[1], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 3) {
            view.showDetail(groupImages[2], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 4) {
            view.showDetail(groupImages[3], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 5) {
            view.showDetail(groupImages[4], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 6) {
            view.showDetail(groupImages[5], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 7) {
            view.showDetail(groupImages[6], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 8) {
            view.showDetail(groupImages[7], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 9) {
            view.showDetail(groupImages[8], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 10) {
            view.showDetail(groupImages[9], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 12) {
            view.showDetail(groupImages[10], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 13) {
            view.showDetail(groupImages[15], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 14) {
            view.showDetail(groupImages[11], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 15) {
            view.showDetail(groupImages[14], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 17) {
            view.showDetail(groupImages[12], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else if (currentPhase.getIdGroupMuscle() == 18) {
            view.showDetail(groupImages[13], currentPhase.getGroupMuscleSet(), currentPhase.getGroupMuscle());
        } else {
            view.showDetail(R.drawable.img_body_v2, "", "");
        }

    }


    @Override
    public void onError(PlaybackListener view) {

        try {
            this.view = view;
            // The URL joins the base URL, memberId, the sessions path, the session's workout
            // header id, "/serie/", the exercise id and "/history", so session and currentPhase
            // must both be set.
            this.statisticsUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) +
                    memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + session.getIdWorkoutHeader() + "/serie/" +
                    currentPhase.getIdExercise() + "/history";

            //Elimina la caché cada vez que ejecuta la petición
            this.stopTimer();

            //Ejecuta la petición
            JSONObject jsonBody = new JSONObject();
            // The body object carries only the stored credentials; an empty JSON array is passed
            // alongside it.
            jsonBody.put("accessToken", accessToken);
            jsonBody.put("idCentro", centerId);

            JSONArray jsonBody2 = new JSONArray();

            // The presenter is the callback, so the array result returns through onArrayResult,
            // which matches it by statisticsTag.
            VolleyApiClient volleyApiClient = new VolleyApiClient(this);
            volleyApiClient.requestJsonArrayBody(statisticsUrl, statisticsTag, jsonBody, jsonBody2, 0, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException ex) {

            Log.e("tg-android", "Generic exception", ex);

            // Both catch branches report with empty texts; the view gets no detail of the failure.
            view.showError("", "");

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

            view.showError("", "");

        }

    }


    @Override
    public void onPhasesResponse(JSONArray result) {


        try {
            // The list is parsed with the TypeToken type. A parse failure or a null currentPhase
            // is logged and reported with empty texts instead.
            statisticsType = new TypeToken<List<StadisticsSeries>>() {
            }.getType();
            statistics = gson.fromJson(result.toString(), statisticsType);

            view.showStatistics(statistics, currentPhase.getIdTypeWorkout());

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

            view.showError("", "");

        }

    }


    @Override
    public void setPaused(PlaybackListener view, boolean silent, int elapsedTime) {

        try {

            // elapsedTime is kept as the phase index to reopen after the session reloads; silent
            // is sent as mustValidateCurrentSession.
            this.startIndex = elapsedTime;
            this.view = view;

            //Declara la url
            this.sessionUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) +
                    memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session);

            //Elimina la caché cada vez que ejecuta la petición
            this.reset();

            JSONObject jsonBodyRoot = new JSONObject();
            jsonBodyRoot.put("accessToken", accessToken);
            jsonBodyRoot.put("idCentro", centerId);

            // Only the current phase is reported as completed, as a one-element array from
            // buildPhaseJson.
            JSONArray jsonBody = buildPhaseJson(currentPhase);

            JSONObject jsonBody2 = new JSONObject();
            jsonBody2.put("mustValidateCurrentSession", silent);
            jsonBody2.put("exercisesToValidate", jsonBody);
            // The satisfaction value is the same for every request.
            jsonBody2.put("satisfaction", 2);

            //Envía los ejercicios a validar
            VolleyApiClient volleyApiClient = new VolleyApiClient(this);
            // The object result returns through onObjectResult under requestTag and continues in
            // onPlaybackResponse.
            volleyApiClient.requestJsonObjectWithBody(sessionUrl, requestTag, jsonBodyRoot, jsonBody2, 2, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException ex) {

            Log.e("tg-android", "Generic exception", ex);

            view.showError("", "");

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

            view.showError("", "");

        }

    }

    @Override
    public JSONArray buildPhaseJson(ExercisePhase currentPhase) {

        // Builds [{"id": exercise detail id, "isCompleted": true}]. If building fails, the error
        // is logged and an empty array is returned.
        JSONArray json = new JSONArray();
        try {
            JSONObject jsonExercise = new JSONObject();

            jsonExercise.put("id", currentPhase.getIdExerciseDetail());
            jsonExercise.put("isCompleted", true);

            json.put(jsonExercise);

        } catch (JSONException ex) {

            Log.e("tg-android", "Generic exception", ex);
        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);

        }
        return json;
    }

    @Override
    public void onPlaybackResponse(JSONObject result) {


        // Removes the cached session response first, then parses the result, and only then tells
        // the view it is done. A parse failure inside onResetResponse is logged, and showDone
        // still runs.
        this.resumeTimer();

        this.onResetResponse(result);
        view.showDone();

    }

    @Override
    public void onObjectResult(JSONObject result, String requestTag) {

        // Object results with any other tag are dropped without a report.
        if (requestTag.equals(this.requestTag)) {
            this.onPlaybackResponse(result);
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String requestTag) {

        // Array results with any other tag are dropped without a report.
        if (requestTag.equals(this.statisticsTag)) {
            this.onPhasesResponse(result);
        }
    }

    @Override
    public void onStringResult(String error, String requestTag) {

        // Error text and tag are passed to the view unchanged, whichever request failed.
        view.showError(error, requestTag);
    }

    @Override
    public void stopTimer() {

        try {
            // Removes the cached statistics response for the URL built in onError, so the next
            // request is not answered from the queue cache.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(statisticsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void pauseTimer() {

        try {
            // Cancels pending statistics requests by their tag; errors are logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(statisticsTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void resumeTimer() {

        try {

            // Rebuilds the same URL that setPaused stores in sessionUrl and removes its cached
            // response, whether or not sessionUrl has been set yet.
            String url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) +
                    memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session);

            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public String getStatusText() {

        String text = "";
        try {

            // Returns the exercise name of the following phase, or an empty string on the last
            // phase. For example, with 4 phases and phaseIndex 3, the test 3 < 3 fails.
            if (phaseIndex < (phases.size() - 1)) {
                text = phases.get(phaseIndex + 1).getExercise();
            }
        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);
        }
        return text;
    }

    @Override
    public String getLapLabel(int partWorkout) {

        String circuitName = "";

        try {

            // Treats partWorkout as a list index, not a part id. An index out of range is
            // swallowed and yields an empty string.
            circuitName = phases.get(partWorkout).getExercise();

        } catch (Exception ignored) {
        }

        return circuitName;
    }

    @Override
    public boolean isTimerRunning() {

        boolean timerRunning = false;
        try {

            // True only when a following phase exists and is a circuit phase; false on the last
            // phase.
            if (phaseIndex < (phases.size() - 1)) {
                timerRunning = phases.get(phaseIndex + 1).isCircuit();
            }
        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);
        }
        return timerRunning;

    }

    public boolean isNextSameCircuit(ExercisePhase currentPhase) {

        try {

            // Compares the following phase's part id with the given phase's; false on the last
            // phase.
            if (phaseIndex < (phases.size() - 1)) {

                return phases.get(phaseIndex + 1).getIdPartWorkout() == currentPhase.getIdPartWorkout();

            }
        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);
        }
        return false;
    }

    @Override
    public boolean isPlaying() {

        // True when the current phase is the last one, for example 5 phases with phaseIndex 4.
        return phases.size() == (phaseIndex + 1);
    }

    @Override
    public boolean isLooping() {

        // Negation of the current phase's isSelect flag.
        return !currentPhase.isSelect();
    }

    @Override
    public boolean isFinished() {

        // True for types 5, 6 and 7.
        return (currentPhase.getIdTypeWorkout() == 5) ||
                (currentPhase.getIdTypeWorkout() == 7) ||
                (currentPhase.getIdTypeWorkout() == 6);
    }

    @Override
    public int getElapsed() {

        // Returns the routine id stored by showPhases.
        return routineId;
    }

    @Override
    public void reset() {


        try {
            // Removes the cached response for sessionUrl; setPaused calls this after building the
            // URL and before sending.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(sessionUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }


    @Override
    public void finish() {

        try {
            // Cancels pending session validation requests by their tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onResetResponse(JSONObject result) {


        try {

            // A new loader is created for each response and given the presenter as its callback;
            // exceptions thrown while parsing are only logged.
            resultHandler = new ExerciseSessionLoader();
            resultHandler.parseSession(this, result);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onSessionLoaded(ArrayList<RequestStatus> status, Session currentSession, ArrayList<ExercisePhase> warmUpPhases, ArrayList<ExercisePhase> mainPhases, ArrayList<ExercisePhase> coolDownPhases, ArrayList<ExercisePhase> allPhases, int currentPosition) {

        // Refills the existing list object rather than replacing it, so holders of that list see
        // the new phases. startIndex, set by setPaused, must be a valid index into allPhases; it
        // is not checked here.
        phases.clear();
        phases.addAll(allPhases);

        ExercisePhase currentPhase = allPhases.get(startIndex);

        // Reactivates the phase with freshly seeded counters before the view gets the whole list
        // and the position.
        this.showPhaseAt(view, currentPhase, startIndex);
        view.showPhasesAt(allPhases, startIndex);

    }

    @Override
    public void onInfoLoaded(InfoGeneralSession generalSessionInfo) {

    }

    @Override
    public void onError() {

        // Reports a loader failure with empty texts.
        view.showError("", "");
    }

    @Override
    public String formatPhases(ArrayList<ExercisePhase> phases) {

        String sessionJsonString = "";

        try {
            // Serializes the given list as pretty-printed JSON with Gson; on failure, the empty
            // string is returned.
            sessionJsonString = new GsonBuilder().setPrettyPrinting().create().toJson(phases);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return sessionJsonString;
    }

    @Override
    public ArrayList getPhaseList() {

        // Returns the live list, not a copy, so callers that change it change the presenter's
        // state.
        return phases;
    }

    @Override
    public void setProgress(PlaybackListener view, int idTypeWorkout, int partWorkout) {

        // The part and type come from the arguments, but whether the phase is a circuit comes from
        // currentPhase. If the part's live counter equals its total, as it does right after
        // setControls, the view pages on; otherwise it pages back to the part's first phase.
        // Example: main total 3 with counter 2 gives showPage(getLapTime(main part)).
        if (currentPhase.isCircuit()) {

            if (partWorkout == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                if (circuitsLaps.getCircuitMainPhaseLaps() == mainLaps) {
                    view.goToNextPage();
                } else {
                    view.showPage(getLapTime(partWorkout));
                }
            } else if (partWorkout == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                if (circuitsLaps.getCircuitWarmUpPhaseLaps() == warmUpLaps) {
                    view.goToNextPage();
                } else {
                    view.showPage(getLapTime(partWorkout));
                }
            } else if (partWorkout == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                if (circuitsLaps.getCircuitCalmPhaseLaps() == calmLaps) {
                    view.goToNextPage();
                } else {
                    view.showPage(getLapTime(partWorkout));
                }
            }

        } else {
            // Outside circuits, while remainingSeries is at least 1, types 5 and 7 start another
            // series and type 6 another timed series; everything else pages on.
            view.showExerciseTitle(currentPhase.getExercise());
            if (idTypeWorkout == 5 || idTypeWorkout == 7) {
                if (remainingSeries >= 1) {
                    view.startNextSeries();
                } else {
                    view.goToNextPage();
                }
            } else if (idTypeWorkout == 6) {
                if (remainingSeries >= 1) {
                    view.startNextTimedSeries();
                } else {
                    view.goToNextPage();
                }
            } else {
                view.goToNextPage();
            }
        }
    }

    @Override
    public int getPosition() {
        // Returns the remaining series countdown.
        return remainingSeries;
    }

    @Override
    public void setControls(boolean circuit1, boolean circuit2, boolean circuit3) {
        // Restores the chosen part's counter to its total and writes that total into every circuit
        // phase of the list, whatever its part. If several flags are set, only the first true one
        // counts.
        if (circuit1) {
            circuitsLaps.setCircuitMainPhaseLaps(mainLaps);
            setCircuitLapForPhases(mainLaps);
        } else if (circuit2) {
            circuitsLaps.setCircuitWarmUpPhaseLaps(warmUpLaps);
            setCircuitLapForPhases(warmUpLaps);
        } else if (circuit3) {
            circuitsLaps.setCircuitCalmPhaseLaps(calmLaps);
            setCircuitLapForPhases(calmLaps);
        }
    }

    private void setCircuitLapForPhases(int laps) {
        for (int i = 0; i < phases.size(); i++) {
            ExercisePhase phase = phases.get(i);
            if (phase.isCircuit()) {
                phase.setCircuitLaps(laps);
            }
        }
    }

    @Override
    public void setEnabled(boolean rueda) {
        try {
            // Redraws the phase with the true flag, then takes one step. Circuits either page on
            // within the same part (skipped when rueda is true) or close a lap through the rewind
            // helpers. Types 5, 6 and 7 take one series off while more than one remains; otherwise
            // the view pages on unless rueda is true.
            view.showPhaseState(currentPhase, true);
            if (currentPhase.isCircuit()) {

                if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {

                    if (isTimerRunning()) {

                        if (isNextSameCircuit(currentPhase)) {
                            //Sigue circuito
                            if (!rueda) view.goToNextPage();
                        } else {
                            rewindMainLap();
                        }
                    } else {
                        rewindMainLap();
                    }

                } else if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {

                    if (isTimerRunning()) {

                        if (isNextSameCircuit(currentPhase)) {
                            //Sigue circuito
                            if (!rueda) view.goToNextPage();
                        } else {

                            rewindWarmUpLap();
                        }
                    } else {
                        rewindWarmUpLap();
                    }

                } else if (currentPhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {

                    if (isTimerRunning()) {

                        if (isNextSameCircuit(currentPhase)) {
                            //Sigue circuito
                            if (!rueda) view.goToNextPage();
                        } else {

                            rewindCalmLap();
                        }
                    } else {
                        rewindCalmLap();
                    }
                }

            } else {

                if (currentPhase.getIdTypeWorkout() == 5 ||
                        currentPhase.getIdTypeWorkout() == 7) {

                    // Example: 3 series left become 2 and the status is refreshed; at 1, the
                    // countdown stays and the view pages on unless rueda is true.
                    if (remainingSeries > 1) {
                        remainingSeries -= 1;
                        view.showStatus(remainingSeries, String.valueOf(remainingRepetitions));
                    } else {
                        if (!rueda) view.goToNextPage();
                    }

                } else if (currentPhase.getIdTypeWorkout() == 6) {
                    if (remainingSeries > 1) {
                        remainingSeries -= 1;
                        // Type 6 reports the new count through showRange together with the phase
                        // duration.
                        view.showRange(currentPhase.getTimeDuration(), remainingSeries);
                    } else {
                        if (!rueda) view.goToNextPage();
                    }
                } else {
                    if (!rueda) view.goToNextPage();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the step ends there.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void rewindMainLap() {
        // On the last lap, the main counter is restored and the view pages on. Otherwise one lap
        // is taken off and the view returns to the first phase of the current part. Example:
        // counter 3 becomes 2, and showPage receives getLapTime of the part.
        if (circuitsLaps.getCircuitMainPhaseLaps() == 1) {

            setControls(true, false, false);
            view.goToNextPage();

        } else {
            circuitsLaps.setCircuitMainPhaseLaps(circuitsLaps.getCircuitMainPhaseLaps() - 1);
            view.showPage(getLapTime(currentPhase.getIdPartWorkout()));
        }
    }

    private void rewindWarmUpLap() {
        // Same steps as rewindMainLap, applied to the warm-up counter and its total.
        if (circuitsLaps.getCircuitWarmUpPhaseLaps() == 1) {

            setControls(false, true, false);
            view.goToNextPage();

        } else {
            circuitsLaps.setCircuitWarmUpPhaseLaps(circuitsLaps.getCircuitWarmUpPhaseLaps() - 1);
            view.showPage(getLapTime(currentPhase.getIdPartWorkout()));
        }
    }

    private void rewindCalmLap() {
        // Same steps as rewindMainLap, applied to the calm counter and its total.
        if (circuitsLaps.getCircuitCalmPhaseLaps() == 1) {

            setControls(false, false, true);
            view.goToNextPage();

        } else {
            circuitsLaps.setCircuitCalmPhaseLaps(circuitsLaps.getCircuitCalmPhaseLaps() - 1);
            view.showPage(getLapTime(currentPhase.getIdPartWorkout()));
        }
    }
}
