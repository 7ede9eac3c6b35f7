/*
 * Displays one exercise phase of a session and runs three countdowns for it: one for the exercise,
 * one per series and one for rest. It is also the view that RoutineExercisePresenter calls back
 * into. newInstance packs the phase, phase list, origin value and session into the arguments,
 * onCreate unpacks them, and onCreateView binds the views and asks the presenter to show the
 * phase's series. Clicks, long clicks, adapter actions and dialog results go to the presenter,
 * which then calls the show, hide and timer methods here; countdown endings are reported to the
 * host through getActivity() cast to ExerciseVideoActivity. All three timers write the single
 * elapsedMs field, and seriesTimer and chronoFinished are static, so every instance shares them.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EditSeriesView;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.RoutineExercisePresenter;
import com.Zaltalin.TgApp.TrainingScreenView2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType1;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType2;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectDuration;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentSelectNumber;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.EditExerciseAdapter;
import com.Zaltalin.TgApp.V2.Training.Adapter.MoreDetailsAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/**
 * Acts as listener for view clicks, touches, list long clicks, four dialog types and the edit
 * adapter, and as the TrainingScreenView2 the presenter drives, so most methods here are callbacks
 * rather than calls made from inside this class.
 */
public class DetailExercise extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemLongClickListener, DialogFragmentQuestionType1.Listener, DialogFragmentQuestionType2.Listener, DialogFragmentSelectDuration.DurationListener, DialogFragmentSelectNumber.NumberListener, EditExerciseAdapter.ExerciseActionListener, TrainingScreenView2 {
/*
CONSTANTES
*/

    static final long SECOND_MS = 1000L;
    /**
     * Together with SECOND_MS and HOUR_MS, showTime uses these to split a millisecond count into
     * hours, minutes and seconds, for example 3,600,000 ms per hour.
     */
    static final long MINUTE_MS = 60000L;
    static final long HOUR_MS = 3600000L;

    /**
     * Static, so one series countdown reference is shared by every DetailExercise instance;
     * stopping or pausing it from any instance cancels that same timer.
     */
    public static CountDownTimer seriesTimer;

    /**
     * Static flag set to true when a series or rest countdown finishes and cleared when the
     * fragment is hidden; it is handed to the activity's playVideo together with seriesCount.
     */
    public static boolean chronoFinished;
    /**
     * Numero de Seccion
     */
    private static final String SECTION_NUMBER_ARG = "section_number";
    /**
     * Serves both as the tick interval and as the milliseconds-per-second factor, so second counts
     * are multiplied by it to give countdown lengths: 30 seconds becomes 30000 ms, with one onTick
     * per second.
     */
    private static int TICK_MS = 1000;
    /**
     * Scratch value reused on every showTime call; it only holds the last parsed clock text.
     */
    private Date parsedTime;
    /**
     * Set by a list long click and read by onAccept when the delete dialog is confirmed; it is not
     * cleared afterwards.
     */
    private EditSeries selectedSeries;
    /**
     * Captured in onCreateView; every dialog this fragment opens is shown through it.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until showEditList runs. setSaveEnabled and setEditEnabled check for null, but
     * refreshEditList dereferences it directly, so showEditList must come first.
     */
    private EditExerciseAdapter exerciseAdapter;
    @BindView(R.id.container_btnObservations)
    public RelativeLayout container_btnObservations;
    @BindView(R.id.container_controlVideo)
    public RelativeLayout container_controlVideo;
    @BindView(R.id.container_details)
    LinearLayout container_details;
    @BindView(R.id.container_footer)
    RelativeLayout container_footer;
    @BindView(R.id.container_legendListview)
    LinearLayout container_legendListview;
    @BindView(R.id.container_type1)
    public RelativeLayout container_type1;
    @BindView(R.id.container_type2)
    public RelativeLayout container_type2;

    /**
     * Created anew on each onCreateView and given this fragment as its view; every click and
     * dialog result is forwarded to it.
     */
    private EditSeriesView presenter;
    private View rootView;
    /**
     * Read from the arguments in onCreate; many methods dereference it, so they depend on the
     * EXERCISE_ROUTINE argument having been set.
     */
    private ExercisePhase phase;
    @BindView(R.id.ic_add)
    ImageView ic_add;
    @BindView(R.id.ic_pause)
    public ImageView ic_pause;
    @BindView(R.id.ic_play)
    public ImageView ic_play;
    @BindView(R.id.iv_bgChrono)
    public ImageView iv_bgChrono;
    @BindView(R.id.iv_bgChronoDark)
    public ImageView iv_bgChronoDark;
    @BindView(R.id.iv_bgCircleDark)
    public ImageView iv_bgCircleDark;
    @BindView(R.id.iv_imgBackgroundListViewSeries)
    ImageView iv_imgBackgroundListViewSeries;
    private int sectionNumber;
    private ArrayList<ExercisePhase> phaseList;
    @BindView(R.id.lv_editExercise)
    ListView lv_editExercise;
    @BindView(R.id.lv_moreDetails)
    ListView lv_moreDetails;
    /**
     * Passed to the presenter with the phase and originCustom when the series are first shown.
     */
    private Session session;
    /**
     * Remaining milliseconds last reported by whichever countdown ticked most recently. Pause
     * methods keep it so a resume can continue from it; stop methods and onFinish reset it to 0.
     */
    private long elapsedMs;
    /**
     * Whole seconds derived from elapsedMs when a paused countdown is resumed.
     */
    private int elapsedSeconds;
    /**
     * hours, minutes and seconds are scratch fields that showTime overwrites on every call.
     */
    private long hours;
    private long minutes;
    private long seconds;
    /**
     * A null value means no exercise countdown is active; startExerciseTimer and
     * resumeExerciseTimer only create a new one when it is null.
     */
    private CountDownTimer exerciseTimer;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_chronoDuration)
    public TextView tv_chronoDuration;
    @BindView(R.id.tv_separadorXChrono)
    public TextView tv_separadorXChrono;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_titleExercise)
    TextView tv_titleExercise;
    @BindView(R.id.tv_titleLongClick)
    TextView tv_titleLongClick;
    @BindView(R.id.tv_value1)
    TextView tv_value1;
    @BindView(R.id.tv_value2)
    TextView tv_value2;
    @BindView(R.id.tv_value3)
    TextView tv_value3;
    @BindView(R.id.tv_valueChrono1)
    public TextView tv_valueChrono1;
    @BindView(R.id.tv_valueChrono2)
    public TextView tv_valueChrono2;
    /**
     * Counts finished series: each series onFinish adds one, resetSeriesCount sets it back to 0,
     * and the count goes to the activity with playVideo.
     */
    private int seriesCount;
    private CountDownTimer restTimer;
    /**
     * Stays 0 when the ORIGIN_CUSTOM argument is absent, because getInt returns 0 for a missing
     * key.
     */
    private int originCustom = 0;
    /**
     * These three flags are reported to the presenter on every click, so the presenter decides the
     * play or pause action from them.
     */
    private boolean exerciseRunning = false;
    private boolean seriesRunning = false;
    private boolean restRunning = false;
    /**
     * Both formatters use the same pattern and the default time zone, so showTime's parse and
     * format round-trip the clock fields.
     */
    private DateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Holds the unpadded "h:m:s" text that showTime builds before it parses it.
     */
    private String timeText = "";

/*
INICIALIZADORES
*/

    public static DetailExercise newInstance(ExercisePhase newPhase, int sectionNumber, ArrayList<ExercisePhase> exercisePhasesList, int entreno, Session sesion){

        // The Bundle keys written here must match those that onCreate reads, or the fields there
        // stay null or 0.
        DetailExercise fragment = new DetailExercise();
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(SECTION_NUMBER_ARG, sectionNumber);
            bundle.putParcelable("EXERCISE_ROUTINE", newPhase);
            bundle.putParcelableArrayList("ITEMS_EXERCISES_ROUTINE", exercisePhasesList);
            bundle.putInt("ORIGIN_CUSTOM", entreno);
            bundle.putParcelable("ITEM_SESSION", sesion);
            fragment.setArguments(bundle);
            // A retained instance survives re-creation of its activity, so fields and running
            // timers persist; onCreate is not run again for it, while onCreateView runs again and
            // rebinds the views and presenter.
            fragment.setRetainInstance(true);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
        // The fragment is returned even when building the arguments failed, in which case onCreate
        // finds no arguments.
        return fragment;
    }



/*
METODOS PUBLICOS
*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Este metodo se ejecuta cuando crean la instancia de un Fragment.
        // Si se crean mas de una instancia de este Fragment, cada instancia tendra sus propios valores para sectionNumber, etc...
        try {
            // If no arguments were set, getArguments returns null and the NullPointerException is
            // logged; phase, phaseList and session then stay null and the ints stay 0.
            Bundle args = getArguments();
            phase = args.getParcelable("EXERCISE_ROUTINE");
            sectionNumber = args.getInt(SECTION_NUMBER_ARG);
            phaseList = args.getParcelableArrayList("ITEMS_EXERCISES_ROUTINE");
            originCustom = args.getInt("ORIGIN_CUSTOM");
            session = args.getParcelable("ITEM_SESSION");
        } catch (NullPointerException e){
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Esta View se ejecuta cuando se crean la instancia del fragmento.
        rootView = inflater.inflate(R.layout.activity_detail_exercise_v2, container, false);
        try {
            // Binding has to come first because applyFonts and setListeners dereference the bound
            // view fields.
            ButterKnife.bind(this, rootView);
            applyFonts();
            setListeners();
            fragmentManager = getFragmentManager();
            // The presenter must exist before showPhaseSeries, which calls back into show methods
            // on this fragment.
            presenter = new RoutineExercisePresenter(this);
            presenter.showPhaseSeries(phase, originCustom, session);
        } catch (Exception e) {
            // An exception in any step skips the steps after it, but the inflated root view is
            // still returned.
            Log.e("tg-android", "Generic exception", e);
        }

        return rootView;
    }


    @Override
    public void applyFonts() {

        // Fuentes | View
        AppUtils.applyTradeGothic(getActivity(), tv_titleExercise);
        AppUtils.applyTradeGothic(getActivity(), tv_title1);
        AppUtils.applyTradeGothic(getActivity(), tv_title2);
        AppUtils.applyTradeGothic(getActivity(), tv_title3);
        AppUtils.applyTradeGothic(getActivity(), tv_value1);
        AppUtils.applyTradeGothic(getActivity(), tv_value2);
        AppUtils.applyTradeGothic(getActivity(), tv_value3);
        AppUtils.applyTradeGothic(getActivity(), tv_titleLongClick);
        AppUtils.applyTradeGothic(getActivity(), tv_add);



    }

    @Override
    public void setListeners() {

        // Setear eventos | View
        ic_play.setOnClickListener(this);
        // All four views share onClick, which forwards the view id to the presenter, so the
        // presenter tells these buttons apart by id.
        ic_pause.setOnClickListener(this);
        ic_add.setOnClickListener(this);
        // A long press on a series row leads to the delete confirmation, through onItemLongClick.
        lv_editExercise.setOnItemLongClickListener(this);
        container_btnObservations.setOnClickListener(this);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Detecta touch en pantalla
        presenter.onTouch(event);


        // Returning true consumes the touch, so the touched view does not also handle it itself.
        return true;
    }

    @Override
    public void showPhase(ExercisePhase phase) {


        // Setea el titulo de ejecucion | View
        if (tv_titleExercise != null){
            // A circuit with, for example, 3 laps shows the uppercased circuit string between
            // dashes; a circuit with 0 laps and any non-circuit phase show the uppercased
            // execution name instead.
            if (phase.isCircuit()){
                if (phase.getCircuitLaps() != 0){
                    // Si el valor de VUELTAS del circuito es distinto de 0.
                    tv_titleExercise.setText("-- " + getResources().getString(R.string.txt_circuit).toUpperCase() + " --");
                    // Every branch colours the title from getColorExecution, which setTitleColor
                    // parses as hexadecimal.
                    setTitleColor(phase.getColorExecution());
                } else {
                    // Si el valor de VUELTAS del circuito es igual a 0.
                    tv_titleExercise.setText(phase.getExecution().toUpperCase());
                    setTitleColor(phase.getColorExecution());
                }
            } else {
                // En caso no sea circuito.
                tv_titleExercise.setText(phase.getExecution().toUpperCase());
                setTitleColor(phase.getColorExecution());
            }
        }
        // The presenter shows the phase values first, then the phase summary.
        presenter.showPhaseValues(phase);
        presenter.showPhaseSummary(phase);

    }

    /**
     * setDarkChronoColors and setActiveChronoColors tint the same three background images, so
     * calling one undoes the other.
     */
    @Override
    public void setDarkChronoColors() {
        // Establece colores de bg de chronos | View
        if (iv_bgChrono != null) {
            iv_bgChrono.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray));
        }
        if (iv_bgChronoDark != null) {
            iv_bgChronoDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray_dark));
        }
        if (iv_bgCircleDark != null) {
            iv_bgCircleDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_gray_dark));
        }
    }

    @Override
    public void setActiveChronoColors() {
        // Establece colores de bg de chronos | View
        if (iv_bgChrono != null) {
            iv_bgChrono.setColorFilter(ContextCompat.getColor(getActivity(), R.color.f_Cabecera_tg));
        }
        if (iv_bgChronoDark != null) {
            iv_bgChronoDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_custom_chrono));
        }
        if (iv_bgCircleDark != null) {
            iv_bgCircleDark.setColorFilter(ContextCompat.getColor(getActivity(), R.color.bg_custom_chrono));
        }
    }

    @Override
    public void setPlayPauseState(boolean state) {
        // true shows play and hides pause; false does the reverse, so exactly one of the two icons
        // is visible.
        if (state) {
                setPlayVisible(true);
                setPauseVisible(false);
        } else {
                setPlayVisible(false);
                setPauseVisible(true);

        }
    }

    @Override
    public void setPlayVisible(boolean state) {
        // Esconde o muestra icono PLAY | View
        if (ic_play != null) {
            if (state) {
                ic_play.setVisibility(View.VISIBLE);
            } else {
                ic_play.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setPauseVisible(boolean state) {
        // Esconde o muestra icono PAUSE | View
        if (ic_pause != null) {
            if (state) {
                ic_pause.setVisibility(View.VISIBLE);
            } else {
                ic_pause.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void playVideo() {
        // A null video URL throws on isEmpty, and a host that is not an ExerciseVideoActivity
        // throws on the cast; both are logged and nothing changes. An empty URL does nothing.
        try {
            // Reproduce video de ejercicio
            if (!phase.getUrlExerciseVideo().isEmpty()) {
                ((ExerciseVideoActivity) getActivity()).setVideoPath(phase.getUrlExerciseVideo());
                // Resetea video.
                ((ExerciseVideoActivity) getActivity()).resetVideo();
                // Esconde ImageView de imagen descriptiva.
                ((ExerciseVideoActivity) getActivity()).setImageVisible(false);
                // Muestra SurfaceView
                ((ExerciseVideoActivity) getActivity()).setVideoVisible(true);
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void showExerciseImage() {
        try {
            // Mirrors playVideo: the video surface is hidden and paused and the still image is
            // shown, loaded with the phase's workout type id.
            if (!phase.getUrlExercise().isEmpty()) {
                // Esconde el SurfaceView
                ((ExerciseVideoActivity) getActivity()).setVideoVisible(false);
                // Muestra ImageView de imagen descriptiva.
                ((ExerciseVideoActivity) getActivity()).setImageVisible(true);
                // Pausa el video
                ((ExerciseVideoActivity) getActivity()).pauseVideo();
                // Carga imagen descriptiva
                ((ExerciseVideoActivity) getActivity()).loadExerciseImage(phase.getUrlExercise(), phase.getIdTypeWorkout());
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void showPhaseValues(ExercisePhase phase) {
        try {
            // Workout types 5 and 7 show series, repetitions and load; all other types show
            // series, time and heart rate. Circuits fill the first value with getCircuitLaps and
            // other phases with getNumberSerie, so a non-circuit type 5 phase with 4 series shows
            // 4 there.
            if (phase.isCircuit()) {

                // Si es tipo Circuito
                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
                    // Si es ID TypeWorkout 5 o 7
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_repeticiones_editar_ejer));
                    tv_title3.setText(getResources().getString(R.string.txt_carga_edicion_ejercicio));
                    tv_value1.setText(String.valueOf(phase.getCircuitLaps()));
                    // getNumberRepetition is set directly, without String.valueOf, unlike the
                    // other values.
                    tv_value2.setText(phase.getNumberRepetition());
                    tv_value3.setText(String.valueOf(phase.getWeightTestStrength()));
                } else {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_tiempo));
                    tv_title3.setText(getResources().getString(R.string.txt_fc_primer_fragment_entreno_diario));
                    tv_value1.setText(String.valueOf(phase.getCircuitLaps()));
                    tv_value2.setText(phase.getTimeDurationFormat());
                    tv_value3.setText(String.valueOf(phase.getHeartRate()));
                }
            } else {
                // Cuando no es circuito.
                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 7) {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_repeticiones_editar_ejer));
                    tv_title3.setText(getResources().getString(R.string.txt_carga_edicion_ejercicio));
                    tv_value1.setText(String.valueOf(phase.getNumberSerie()));
                    tv_value2.setText(phase.getNumberRepetition());
                    tv_value3.setText(String.valueOf(phase.getWeightTestStrength()));
                } else {
                    tv_title1.setText(getResources().getString(R.string.txt_series_primer_fragment_entreno_diario));
                    tv_title2.setText(getResources().getString(R.string.txt_tiempo));
                    tv_title3.setText(getResources().getString(R.string.txt_fc_primer_fragment_entreno_diario));
                    tv_value1.setText(String.valueOf(phase.getNumberSerie()));
                    tv_value2.setText(phase.getTimeDurationFormat());
                    tv_value3.setText(String.valueOf(phase.getHeartRate()));
                }
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showChronoText(String text) {
        // Seta un texto en tv_chronoDuration | View
        if (tv_chronoDuration != null) {
            tv_chronoDuration.setText(String.valueOf(text));
        }
    }

    @Override
    public void showSeriesChrono(int seriesCount, String chronoDuration) {
        // View
        if (tv_valueChrono1 != null) {
            // showSeriesChrono, showRestChrono and showChronoPair all write the same two views:
            // the series number and the duration.
            tv_valueChrono1.setText(String.valueOf(seriesCount));
        }
        if (tv_valueChrono2 != null) {
            tv_valueChrono2.setText(chronoDuration);
        }
    }

    @Override
    public void showRestChrono(int seriesCount, String restChronoDuration) {
        // View | Muestra series y duracion del descanso
        if (tv_valueChrono1 != null) {
            tv_valueChrono1.setText(String.valueOf(seriesCount));
        }
        if (tv_valueChrono2 != null) {
            tv_valueChrono2.setText(restChronoDuration);
        }
    }

    @Override
    public void setType1Visible(boolean viewState) {
        // View
        if (container_type1 != null) {
            if (viewState) {
                container_type1.setVisibility(View.VISIBLE);
            } else {
                container_type1.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setType2Visible(boolean viewState) {
        // View
        if (container_type2 != null) {
            if (viewState) {
                container_type2.setVisibility(View.VISIBLE);
            } else {
                container_type2.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void showChronoPair(String chronoSeries, String chronoDuration) {
        try {
            // Unlike showSeriesChrono, the series value here arrives as text and is shown
            // unchanged.
            if (tv_valueChrono2 != null) {
                tv_valueChrono2.setText(chronoDuration);
            }
            if (tv_valueChrono1 != null) {
                tv_valueChrono1.setText(chronoSeries);
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void startExerciseTimer(int ticks, int count) {

        // Inicia cuenta regresiva con la duracion de la fase
        if (exerciseTimer == null) {
            exerciseRunning = true;
            try {
                // The countdown length comes from the phase's duration times TICK_MS. If the
                // phase cannot give that value, a zero-length countdown still runs, and its
                // onFinish advances the series right away.
                startDurationTimer((phase.getTimeDuration() * TICK_MS), ticks, count);
            } catch (Exception e){
                Log.e("tg-android", "Generic exception", e);
                startDurationTimer((0 * TICK_MS), ticks, count);
            }
        }
    }

    @Override
    public void startDurationTimer(final int ticks, int tick, int count) {
        // The first argument is the countdown length in milliseconds; ticks arrive every TICK_MS.
        // Both callers shown only reach this while exerciseTimer is null.
        exerciseTimer = new CountDownTimer(ticks, TICK_MS) {

            // Inicia cuenta regresiva. Recibe como parametro la duracion del timer
            public void onTick(long millisUntilFinished) {
                try {
                    // The plain seconds text is replaced in the same tick by showTime's HH:mm:ss
                    // text.
                    tv_chronoDuration.setText("" + millisUntilFinished / TICK_MS);
                    elapsedMs = millisUntilFinished;
                    showTime(tv_chronoDuration, elapsedMs);

                } catch (Exception e){
                    Log.e("tg-android", "Generic exception", e);
                }
            }

            public void onFinish() {
                try {
                    elapsedMs = 0;
                    // stopExerciseTimer clears the reference before the activity is told, so a
                    // start request that follows onSeriesChanged passes the null check in
                    // startExerciseTimer.
                    exerciseRunning = false;
                    stopExerciseTimer();
                    ((ExerciseVideoActivity) getActivity()).onSeriesChanged(phase.getIdTypeWorkout(), phase.getIdPartWorkout());

                } catch (Exception e){
                    Log.e("tg-android", "Generic exception", e);
                }
            }

        }.start();

    }

    @Override
    public void stopExerciseTimer() {
        // Detiene el cronometro y limpia la variable timer
        // Usado en el metodo setUserVisibleHint.
        elapsedMs = 0;
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
    }

    @Override
    public void pauseExerciseTimer() {
        //Pausa el cronometro.
        if (exerciseTimer != null) {
            // Unlike stopExerciseTimer, this leaves elapsedMs as it was, so resumeExerciseTimer
            // can continue from the remaining time.
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
    }

    @Override
    public void resumeExerciseTimer() {
        // Reanuda el cronometro.
        if (exerciseTimer == null) {
            try {
                // The cast applies to elapsedMs before the division. For example, 12,340 ms left
                // gives 12 seconds, and the countdown restarts at 12000 ms, so the 340 ms fraction
                // is dropped.
                elapsedSeconds = (int) elapsedMs / TICK_MS;
                startDurationTimer((elapsedSeconds * TICK_MS), 0, 0);
            } catch (Exception e){
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }

    @Override
    public void stopSeriesTimer() {
        // Detiene completamente el cronometro.
        elapsedMs = 0;
        if (seriesTimer != null) {
            seriesTimer.cancel();
            seriesTimer = null;
        }
    }

    @Override
    public void startSeriesTimer(int ticks, int seriesNumber) {
        // Inicia completamente el cronometro.
        seriesRunning = true;
        try {
            // Muestra el numero de la serie actual.
            tv_valueChrono1.setText(String.valueOf(seriesNumber));
            // Inicia la cuenta regresiva.
            final int tick = (ticks * TICK_MS);
            seriesTimer = new CountDownTimer(tick, TICK_MS) {

                // Inicia cuenta regresiva. Recibe como parametro la duracion del timer
                public void onTick(long millisUntilFinished) {
                    try {
                        //actualiza el valor del cronometro.
                        tv_valueChrono2.setText("" + millisUntilFinished / TICK_MS);
                        // Guarda los milisegundos restantes.
                        elapsedMs = millisUntilFinished;
                        // Muestra el tiempo restante.
                        showTime(tv_valueChrono2, elapsedMs);
                    } catch (Exception e){
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                public void onFinish() {
                    try {
                        // Cuando el cronometro termina realiza las siguientes tareas
                        // Incrementa la variable seriesCount
                        seriesCount += 1;
                        // Iguala elapsedMs a 0.
                        elapsedMs = 0;
                        chronoFinished = true;
                        // Iguala la variable seriesRunning a true.
                        seriesRunning = true;
                        // Llama al metodo stopSeriesTimer
                        stopSeriesTimer();
                        ((ExerciseVideoActivity) getActivity()).playVideo(chronoFinished, seriesCount);

                    } catch (Exception e){
                        Log.e("tg-android", "Generic exception", e);
                    }

                }

            }.start();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void restoreSeriesTime(int duration, int count) {

        // Only displays the saved state and does not start a countdown. For example, duration 20
        // and count 3 show "3" and 00:00:20, and because elapsedMs is set to 20000, a following
        // resumeSeriesTimer continues from 20 seconds.
        try {
            // Si fragment se vuelve a crear
            tv_valueChrono1.setText(String.valueOf(count));
            elapsedMs = (duration * TICK_MS);
            showTime(tv_valueChrono2, elapsedMs);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void resetSeriesCount() {
        // Only resets the counter; a running series countdown is not touched.
        seriesCount = 0;
    }

    @Override
    public void pauseSeriesTimer() {

        if (seriesTimer != null) {
            seriesTimer.cancel();
            seriesTimer = null;
        }
    }

    @Override
    public void resumeSeriesTimer() {

        if (seriesTimer == null) {
            try {
                //Calculate the seconds
                elapsedSeconds = (int) elapsedMs / TICK_MS;
                // The series number is read back from the displayed text; if that text is not an
                // integer, the NumberFormatException is logged and no countdown is restarted.
                startSeriesTimer(elapsedSeconds, Integer.parseInt(tv_valueChrono1.getText().toString()));
            } catch (Exception e){
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }

    @Override
    public void startRestTimer(int ticks) {
        try {
            // Iguala restRunning a true.
            restRunning = true;
            // As with the series countdown, ticks counts seconds; 60 gives 60000 ms.
            final int tick = ticks * TICK_MS;
            // Inicia cuenta regresiva.
            restTimer = new CountDownTimer(tick, TICK_MS) {

                public void onTick(long millisUntilFinished) {
                    try {
                        // Muestra el valor restante.
                        tv_chronoDuration.setText("" + millisUntilFinished / TICK_MS);
                        elapsedMs = millisUntilFinished;
                        showTime(tv_chronoDuration, elapsedMs);
                    } catch (Exception e){
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                public void onFinish() {
                    try {
                        // Una vez termine la cuenta regresiva se reinicia el tiempo.
                        elapsedMs = 0;
                        chronoFinished = true;
                        restRunning = true;
                        // Se detiene el cronometro.
                        stopRestTimer();
                        // Se procede a comenzar el EXERCISE.
                        ((ExerciseVideoActivity) getActivity()).startSession();
                    } catch (Exception e){
                        Log.e("tg-android", "Generic exception", e);
                    }

                }

            }.start();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void stopRestTimer() {
        // Se ejecuta cuando el cronometro termina.
        elapsedMs = 0;
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
    }

    @Override
    public void pauseRestTimer() {
        // Pausa el cronometro del REST.
        if (restTimer != null) {
            // Keeps elapsedMs so that resumeRestTimer restarts from the remaining whole seconds.
            restTimer.cancel();
            restTimer = null;
        }

    }

    @Override
    public void resumeRestTimer() {
        // Reanuda el cronometro del descanso.
        if (restTimer == null) {
            try {
                elapsedSeconds = (int) elapsedMs / TICK_MS;
                startRestTimer(elapsedSeconds);
            } catch (Exception e){
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }

    @Override
    public void showTime(TextView textView, long time) {
        // Muestra el tiempo en formato HH:mm:ss en el Chrono.
        try {
            // For example, 3,725,000 ms gives 1 hour, then 125,000 ms left gives 2 minutes, then
            // 5,000 ms left gives 5 seconds.
            hours = time / HOUR_MS;
            time = time % HOUR_MS;
            minutes = time / MINUTE_MS;
            time = time % MINUTE_MS;
            seconds = time / SECOND_MS;

            // The parts are not zero-padded here, so that example yields "1:2:5".
            timeText = hours + ":" + minutes + ":" + seconds;

            // Parsing
            parsedTime = parseFormat.parse(timeText);
            textView.setText(displayFormat.format(parsedTime));

        } catch (ParseException e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void advanceVideo() {
        // Esconde progressBar.
        try {
            ((ExerciseVideoActivity) getActivity()).playExerciseVideo();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void hideFab() {
        // Esconde Control de Video.
        try {
            ((ExerciseVideoActivity) getActivity()).hideFab();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void setSeriesValue(int value) {

        // Muestra el valor del cronometro en pantalla | View
        if (tv_titleExercise != null) {
            tv_valueChrono1.setText(String.valueOf(value));
        }
    }

    @Override
    public void setTitleColor(String hexaColor) {

        // Color RGB hexadecimal con alfa opaco
        try {
            // The colour string is read as hexadecimal; text that does not parse, or an 8-digit
            // value above Integer.MAX_VALUE such as "FFFFFFFF", throws and is logged, and the
            // title colour stays unchanged.
            int hexadecimalToDecimal = Integer.parseInt(hexaColor, 16);
            // Subtracting 16777216 (2^24) from a 24-bit RGB value gives the same bits as adding an
            // opaque alpha byte: "FF0000" is 16711680, and 16711680 minus 16777216 is -65536,
            // which is 0xFFFF0000, opaque red.
            int myColor = hexadecimalToDecimal - 16777216;
            tv_titleExercise.setTextColor(myColor);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void setSeriesRunningFlag(boolean state) {
        // The presenter sets these flags, and they are read back on the next onClick.
        seriesRunning = state;
    }

    @Override
    public void setRestRunningFlag(boolean state) {
        restRunning = state;
    }

    @Override
    public void showEditList(ArrayList<RequestStatus> listDetail, boolean editState) {
        // A new adapter replaces the previous one on each call; its listener is this fragment, so
        // edit and save actions arrive at onEditRequested and onSaveRequested.
        exerciseAdapter = new EditExerciseAdapter(getActivity(), listDetail, editState);
        lv_editExercise.setAdapter(exerciseAdapter);
        exerciseAdapter.setListener(this);

        // Ajusta la altura | ListView
        applyListViewFonts(lv_editExercise);
    }

    @Override
    public void refreshEditList() {
        // Requires an earlier showEditList; before that, exerciseAdapter is null.
        exerciseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String text) {
        try {
            // Empty text shows nothing; null text throws on isEmpty, and the exception is logged.
            if (!text.isEmpty()) {
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Se llama cuando cambia la visibilidad del fragment.
        try {

            // Before onCreateView, rootView is null, so even a visible hint takes the reset branch
            // below.
            if (isVisibleToUser && rootView != null) {
                //*Only manually call onResume if fragment is already visible
                // *Otherwise allow natural fragment lifecycle to call onResume
            } else {
                // Only the exercise countdown is stopped here; series and rest countdowns keep
                // running even though their flags are cleared.
                exerciseRunning = false;
                chronoFinished = false;
                seriesRunning = false;
                restRunning = false;
                stopExerciseTimer();
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onClick(View v) {
        // Every registered button ends up here; the presenter receives the view id, the three
        // running flags and the workout type, and answers by calling this fragment's timer and
        // visibility methods.
        presenter.updateFlags(v.getId(), exerciseRunning, seriesRunning, restRunning, phase.getIdTypeWorkout());
    }

    @Override
    public void onEditRequested(EditSeries editSeries) {
        presenter.startEditingSeries(editSeries);
    }

    @Override
    public void onSaveRequested(EditSeries editSeries) {
        presenter.saveSeries(editSeries);
    }

    @Override
    public void onValueClick(int numberViewID, EditSeries editSeries, int numberValue, int limitNumberPicker, String hasDecimals) {

        try {
            // Muestra el Dialog para modificar series | Dialog
            if (!((Activity) getContext()).isFinishing()) {

                Bundle bundle = new Bundle();
                bundle.putInt("ID_PICKER_SELECT", numberViewID);
                bundle.putParcelable("ITEM_EDIT_SERIES", editSeries);
                bundle.putInt("LIMIT_PICKER", limitNumberPicker);
                bundle.putString("TAG", hasDecimals);
                // The listener is passed in the constructor, and the target fragment is set as
                // well.
                DialogFragmentSelectNumber dialogFragment = new DialogFragmentSelectNumber(DetailExercise.this);
                dialogFragment.setArguments(bundle);
                // Kept as target so a recreated dialog finds its listener again.
                dialogFragment.setTargetFragment(DetailExercise.this, 0);
                dialogFragment.show(fragmentManager, "Dialog Fragment Select Number");
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onUnitClick(int numberViewID, EditSeries editSeries, int numberValue, String hasDecimals) {

        try {


            // Muestra el Dialog Select Time | Dialog
            if (!((Activity) getContext()).isFinishing()) {

                Bundle bundle = new Bundle();
                bundle.putInt("ID_PICKER_SELECT", numberViewID);
                bundle.putParcelable("ITEM_EDIT_SERIES", editSeries);
                bundle.putString("TAG", hasDecimals);
                DialogFragmentSelectDuration dialogFragmentSelectDuration = new DialogFragmentSelectDuration(DetailExercise.this);
                dialogFragmentSelectDuration.setArguments(bundle);
                // The chosen duration comes back through onDurationSelected.
                dialogFragmentSelectDuration.show(fragmentManager, "Dialog Fragment Select Duration");
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDurationSelected(int numberViewID, int itemHour, int itemMinute, int itemSeconds, EditSeries editSeries, String hasDecimals) {
        // The picker hands hours, minutes and seconds first and its own id last: the first
        // three reach the presenter, the id is not passed on.
        presenter.updateSeries(numberViewID, itemHour, itemMinute, editSeries, hasDecimals);
    }

    @Override
    public void onNumberSelected(int numberViewID, int position, EditSeries editSeries, String hasDecimals) {
        presenter.updateSeriesValue(numberViewID, editSeries, hasDecimals);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // EVENTO ANALYTICS
            ClassApplication.getInstance().logEvent("Evnt_Btn_EntrenoDetalleScreen_Delete", null);
            // The adapter item is cast to EditSeries; an item of another type throws, is logged,
            // and no dialog opens.
            selectedSeries = (EditSeries) lv_editExercise.getAdapter().getItem(position);
            showDeleteDialog();

        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }



    @Override
    public void showDeleteDialog() {
        try {
            // Muestra el un Mensaje para realizar una pregunta 1 | Dialog
            if (!((Activity) getContext()).isFinishing()) {

                Bundle bundle = new Bundle();
                bundle.putString("TITLE", getResources().getString(R.string.txt_routine));
                bundle.putString("QUESTION_TYPE_1", getResources().getString(R.string.txt_deletes_series).toUpperCase());
                // The answer arrives through onAccept or onCancel on this fragment.
                DialogFragmentQuestionType1 dialogFragmentWithTitles = new DialogFragmentQuestionType1(DetailExercise.this);
                dialogFragmentWithTitles.setArguments(bundle);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onAccept() {
        // Envia la serie seleccionada al presentador.
        if (selectedSeries != null) {
            // The null check covers a confirmation that arrives before any row was long-pressed.
            presenter.deleteSeries(selectedSeries);
        }
    }

    @Override
    public void onCancel() {
        // Se presiona NO
    }

    @Override
    public void showProgress() {
        try {
            ((ExerciseVideoActivity) getActivity()).showProgress();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void hideProgress() {
        try {
            ((ExerciseVideoActivity) getActivity()).hideProgress();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showFooter() {
        // The footer, background and legend are hidden with GONE, which frees their layout space,
        // whereas hideMoreDetailsList uses INVISIBLE and keeps its space.
        container_footer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooter() {
        container_footer.setVisibility(View.GONE);
    }

    @Override
    public void showBackground() {
        iv_imgBackgroundListViewSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackground() {
        iv_imgBackgroundListViewSeries.setVisibility(View.GONE);
    }

    @Override
    public void showLegend() {
        container_legendListview.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLegend() {
        container_legendListview.setVisibility(View.GONE);
    }

    /**
     * Dismissing the observations dialog triggers no action here.
     */
    @Override
    public void onCancel2() {

    }

    @Override
    public void showObservationsDialog(String dialogMessage) {
        // Muestra el mensaje de Salida | Dialog.
        try {
            if (!((Activity) getContext()).isFinishing()) {

                Bundle bundle = new Bundle();
                bundle.putString("QUESTION_TYPE_2", dialogMessage);
                // This fragment is passed as the dialog's listener, as with the other dialogs.
                DialogFragmentQuestionType2 dialogFragmentWithoutTitles = new DialogFragmentQuestionType2(DetailExercise.this);
                dialogFragmentWithoutTitles.setArguments(bundle);
                dialogFragmentWithoutTitles.show(fragmentManager, "Dialog Fragment Without Titles");
            }
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showObservations() {
        // The observations button has its own click handling through onClick, so showing it here
        // also makes that presenter path reachable.
        container_btnObservations.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideObservations() {
        container_btnObservations.setVisibility(View.GONE);
    }

    @Override
    public void showMoreDetails(List<RequestStatus> moreDetailList) {
        // A new adapter replaces the previous list on each call, and the list is then resized to
        // its rows.
        MoreDetailsAdapter detailsAdapter = new MoreDetailsAdapter(getActivity(), moreDetailList);
        lv_moreDetails.setAdapter(detailsAdapter);

        // Ajusta la altura | ListView
        applyListViewFonts(lv_moreDetails);
    }

    @Override
    public void showMoreDetailsList() {
        lv_moreDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMoreDetailsList() {
        // INVISIBLE keeps the list's space in the layout, so the views around it do not move when
        // it is hidden.
        lv_moreDetails.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSaveEnabled(boolean saveEnabled) {
        // Safe before showEditList: without an adapter the call is ignored, and the state is not
        // kept for a later adapter.
        if (exerciseAdapter != null) {
            exerciseAdapter.setSaveEnabled(saveEnabled);
        }
    }

    @Override
    public void setEditEnabled(boolean saveEnabled) {
        if (exerciseAdapter != null) {
            exerciseAdapter.setEditEnabled(saveEnabled);
        }
    }

    /**
     * Called right after each adapter is set, by showEditList and showMoreDetails, so the list
     * height follows the new rows.
     */
    public void applyListViewFonts(ListView view){
        // Ajusta la altura del ListView a su contenido
        AppUtils.setListViewHeightToContent(view);
    }
}
