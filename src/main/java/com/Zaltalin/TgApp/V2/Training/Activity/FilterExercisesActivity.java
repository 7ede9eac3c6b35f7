/*
 * Lets the user pick exercise filters and hands them to a presenter, which can call back
 * openExerciseList to start ListExercisesActivity. The nine checkboxes form three groups of three,
 * and each group acts like radio buttons: training phase (warm up, main, calm down), activity kind
 * (exercise, activity, sport) and exercise type (cardio, strength, flexibility). onCheckedChanged
 * keeps a boolean flag per box, restyles the tabs and unchecks the box's two siblings.
 * onValueChange records the machine and muscle-group picker positions. onClick copies all of this
 * into one ExercisesFilter and passes it with the session to the presenter. onCreate must bind
 * views before adding listeners, and add listeners before resetCheckboxes, so that the default
 * checks run through onCheckedChanged.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ExerciseFilterPresenter2;
import com.Zaltalin.TgApp.ExerciseFilterView;
import com.Zaltalin.TgApp.FilterExercisesView;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

public class FilterExercisesActivity extends TgBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        NumberPicker.OnValueChangeListener,
        FilterExercisesView {
    /**
     * Filled by ButterKnife.bind in onCreate; each id must exist in activity_filter_exercises_v2
     * with a view of the declared type, or binding fails.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_show)
    Button btn_show;
    @BindView(R.id.tv_headerTrainingPhase)
    TextView tv_headerTrainingPhase;
    @BindView(R.id.tv_headerActivityPhase)
    TextView tv_headerActivityPhase;
    @BindView(R.id.tv_headerExercise)
    TextView tv_headerExercise;
    @BindView(R.id.checkbox_warmUp)
    CheckBox checkbox_warmUp;
    @BindView(R.id.checkbox_main)
    CheckBox checkbox_main;
    @BindView(R.id.checkbox_calmDown)
    CheckBox checkbox_calmDown;
    @BindView(R.id.tv_warmUp)
    TextView tv_warmUp;
    @BindView(R.id.tv_main)
    TextView tv_main;
    @BindView(R.id.tv_calmDown)
    TextView tv_calmDown;
    @BindView(R.id.tv_exercise)
    TextView tv_exercise;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_sport)
    TextView tv_sport;
    @BindView(R.id.tv_cardio)
    TextView tv_cardio;
    @BindView(R.id.tv_strength)
    TextView tv_strength;
    @BindView(R.id.tv_flexibility)
    TextView tv_flexibility;
    @BindView(R.id.container_checkWarmUp)
    RelativeLayout container_checkWarmUp;
    @BindView(R.id.container_checkMain)
    RelativeLayout container_checkMain;
    @BindView(R.id.container_checkCalmDown)
    RelativeLayout container_checkCalmDown;
    @BindView(R.id.container_exercise)
    RelativeLayout container_exercise;
    @BindView(R.id.container_activity)
    RelativeLayout container_activity;
    @BindView(R.id.container_sport)
    RelativeLayout container_sport;
    @BindView(R.id.container_cardio)
    RelativeLayout container_cardio;
    @BindView(R.id.container_strength)
    RelativeLayout container_strength;
    @BindView(R.id.container_flexibility)
    RelativeLayout container_flexibility;
    @BindView(R.id.checkbox_exercise)
    CheckBox checkbox_exercise;
    @BindView(R.id.checkbox_activity)
    CheckBox checkbox_activity;
    @BindView(R.id.checkbox_sport)
    CheckBox checkbox_sport;
    @BindView(R.id.checkbox_cardio)
    CheckBox checkbox_cardio;
    @BindView(R.id.checkbox_strength)
    CheckBox checkbox_strength;
    @BindView(R.id.checkbox_flexibility)
    CheckBox checkbox_flexibility;
    @BindView(R.id.tv_headerMachine)
    TextView tv_headerMachine;
    @BindView(R.id.np_machine)
    CustomNumberPicker np_machine;
    @BindView(R.id.tv_headerMuscleGroup)
    TextView tv_headerMuscleGroup;
    @BindView(R.id.np_musclegroup)
    CustomNumberPicker np_musclegroup;
    @BindView(R.id.container_header_exercise)
    RelativeLayout container_header_exercise;
    @BindView(R.id.container_exercise_control)
    LinearLayout container_exercise_control;
    @BindView(R.id.container_numberPicker)
    LinearLayout container_numberPicker;

    /**
     * A single instance made in onCreate and reused: every click overwrites all eleven of its
     * fields before it is sent.
     */
    private ExercisesFilter filter;
    private boolean warmUpChecked = false; //checkbox in True it means that its filtering by this item and routine type
    /**
     * Within each group the click handler keeps at most one of these flags true. A box being
     * unchecked never resets its flag, so the last box turned on stays the group's choice.
     */
    private boolean mainChecked = false;
    private boolean calmDownChecked = false;
    private boolean exerciseChecked = false;
    private boolean activityChecked = false;
    private boolean sportChecked = false;
    private boolean cardioChecked = false;
    private boolean strengthChecked = false;
    private boolean flexibilityChecked = false;
    /**
     * Both start at 0 and change only through onValueChange, so the filter carries 0 for a picker
     * the user never moved.
     */
    private int machineValue, muscleGroupValue;

    /**
     * Read from the launching intent in onResume and passed untouched to the presenter; null if
     * the intent has no such extra.
     */
    private Session session;

    /**
     * Created in onCreate, receives every filter click, and is told to detach in onDestroy.
     */
    private ExerciseFilterView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_exercises_v2);
        // Must run right after setContentView and before anything below touches a bound field.
        ButterKnife.bind(this,this);
        setupToolbar();
        applyFonts();
        setupListeners();
        // The presenter is given this activity as its view, which is how openExerciseList can be
        // called back.
        presenter = new ExerciseFilterPresenter2(this);
        filter = new ExercisesFilter();
        // setChecked notifies the listener only when the state changes. On a box that starts
        // unchecked, this call therefore runs the full onCheckedChanged branch: it styles the
        // tabs, sets the flag and, for warm up, logs the event.
        resetCheckboxes();
        setupNumberPickers();
        styleNumberPickers();
    }



    @Override
    public void setupToolbar() {
        // The title is shown in the toolbar's own TextView; the built-in title is set to empty
        // below so that it does not appear as well.
        TextView toolbar_title = (TextView)this.toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.txt_filtro_ejercicios_fragment_ejercicios).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);

        ActionBar ab = getSupportActionBar();
        // With no support action bar there is no up arrow, and onOptionsItemSelected never sees
        // the home id.
        if(ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, this.tv_headerTrainingPhase);
        AppUtils.applyTradeGothic(this, this.tv_warmUp);
        AppUtils.applyTradeGothic(this, this.tv_main);
        AppUtils.applyTradeGothic(this, this.tv_calmDown);
        AppUtils.applyTradeGothic(this, this.tv_headerActivityPhase);
        AppUtils.applyTradeGothic(this, this.tv_exercise);
        AppUtils.applyTradeGothic(this, this.tv_activity);
        AppUtils.applyTradeGothic(this, this.tv_sport);
        AppUtils.applyTradeGothic(this, this.tv_headerExercise);
        AppUtils.applyTradeGothic(this, this.tv_cardio);
        AppUtils.applyTradeGothic(this, this.tv_strength);
        AppUtils.applyTradeGothic(this, this.tv_flexibility);
        AppUtils.applyTradeGothic(this, this.tv_headerMachine);
        AppUtils.applyTradeGothic(this, this.tv_headerMuscleGroup);
        AppUtils.applyTradeGothic(this, this.btn_show);
    }

    @Override
    public void setupListeners() {
        checkbox_warmUp.setOnCheckedChangeListener(this);
        checkbox_main.setOnCheckedChangeListener(this);
        checkbox_calmDown.setOnCheckedChangeListener(this);
        checkbox_exercise.setOnCheckedChangeListener(this);
        checkbox_activity.setOnCheckedChangeListener(this);
        checkbox_sport.setOnCheckedChangeListener(this);
        checkbox_cardio.setOnCheckedChangeListener(this);
        checkbox_strength.setOnCheckedChangeListener(this);
        checkbox_flexibility.setOnCheckedChangeListener(this);
        np_machine.setOnValueChangedListener(this);
        np_musclegroup.setOnValueChangedListener(this);
        btn_show.setOnClickListener(this);
    }

    /**
     * set warm up, exercise, strength as default
     */
    @Override
    public void resetCheckboxes() {
        setWarmUpChecked(true);
        setExerciseChecked(true);
        setStrengthChecked(true);
    }


    @Override
    public void selectWarmUpTab() {
        setTabSelected(container_checkWarmUp, tv_warmUp);
    }
    @Override
    public void deselectWarmUpTab() {
        setTabUnselected(container_checkWarmUp, tv_warmUp);
    }
    @Override
    public void selectMainTab() {
        setTabSelected(container_checkMain, tv_main);
    }
    @Override
    public void deselectMainTab() {
        setTabUnselected(container_checkMain, tv_main);
    }
    @Override
    public void selectCalmDownTab() {
        setTabSelected(container_checkCalmDown, tv_calmDown);
    }
    @Override
    public void deselectCalmDownTab() {
        setTabUnselected(container_checkCalmDown, tv_calmDown);
    }
    @Override
    public void selectExerciseTab() {
        setTabSelected(container_exercise, tv_exercise);
    }
    @Override
    public void deselectExerciseTab()
    {
        setTabUnselected(container_exercise, tv_exercise);
    }
    @Override
    public void selectActivityTab() {
        setTabSelected(container_activity, tv_activity);
    }
    @Override
    public void deselectActivityTab()
    {
        setTabUnselected(container_activity, tv_activity);
    }
    @Override
    public void selectSportTab() {
        setTabSelected(container_sport, tv_sport);
    }
    @Override
    public void deselectSportTab()
    {
        setTabUnselected(container_sport, tv_sport);
    }
    @Override
    public void selectCardioTab() {
        setTabSelected(container_cardio, tv_cardio);
    }
    @Override
    public void deselectCardioTab()
    {
        setTabUnselected(container_cardio, tv_cardio);
    }
    @Override
    public void selectStrengthTab() {
        setTabSelected(container_strength, tv_strength);
    }
    @Override
    public void deselectStrengthTab()
    {
        setTabUnselected(container_strength, tv_strength);
    }
    @Override
    public void selectFlexibilityTab() {
        setTabSelected(container_flexibility, tv_flexibility);
    }
    @Override
    public void deselectFlexibilityTab()
    {
        setTabUnselected(container_flexibility, tv_flexibility);
    }


    /**
     * set unselcted style to RL and TV
     * @param container area to paint
     * @param tv text to paint
     */
    @Override
    public void setTabUnselected(RelativeLayout container, TextView tv) {

        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
        // deprecated setBackgroundDrawable with the same drawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            container.setBackgroundDrawable(getResources().getDrawable(R.drawable.style_tab_button_gray_v2));
        } else {
            container.setBackground(ContextCompat.getDrawable(this, R.drawable.style_tab_button_gray_v2));
        }
        tv.setTextColor(ContextCompat.getColor(this, R.color.gray_select));
    }

    /**
     * set Selcted style to RL and TV
     * @param container area to paint
     * @param tv text to paint
     */
    @Override
    public void setTabSelected(RelativeLayout container, TextView tv) {
        // The selected style uses a flat colour background in place of the gray tab drawable, and
        // white text on it; setTabUnselected puts the drawable back.
        container.setBackgroundColor(ContextCompat.getColor(this,R.color.gray_select));
        tv.setTextColor(ContextCompat.getColor(this,R.color.bg_white));
    }


    /**
     * set check in warm up check box
     * @param status status to set
     */
    @Override
    public void setWarmUpChecked(boolean status) {
        // This setter and the eight like it go through the checkbox, so each one fires
        // onCheckedChanged when the state changes.
        checkbox_warmUp.setChecked(status);
    }
    /**
     * set check in main check box
     * @param status status to set
     */
    @Override
    public void setMainChecked(boolean status) {
        checkbox_main.setChecked(status);
    }
    /**
     * set check in calm down check box
     * @param status status to set
     */
    @Override
    public void setCalmDownChecked(boolean status) {
        checkbox_calmDown.setChecked(status);
    }
    /**
     * set check in exercise check box
     * @param status status to set
     */
    @Override
    public void setExerciseChecked(boolean status) {
        checkbox_exercise.setChecked(status);
    }
    /**
     * set check in activity check box
     * @param status status to set
     */
    @Override
    public void setActivityChecked(boolean status) {
        checkbox_activity.setChecked(status);
    }
    /**
     * set check in sport check box
     * @param status status to set
     */
    @Override
    public void setSportChecked(boolean status) {
        checkbox_sport.setChecked(status);
    }
    /**
     * set check in cardio check box
     * @param status status to set
     */
    @Override
    public void setCardioChecked(boolean status) {
        checkbox_cardio.setChecked(status);
    }
    /**
     * set check in strength check box
     * @param status status to set
     */
    @Override
    public void setStrengthChecked(boolean status) {
        checkbox_strength.setChecked(status);
    }
    /**
     * set check in flexibility check box
     * @param status status to set
     */
    @Override
    public void setFlexibilityChecked(boolean status) {
        checkbox_flexibility.setChecked(status);
    }


    @Override
    public void setupNumberPickers() {
        setupMachinePicker();
        setupMuscleGroupPicker();
    }

    @Override
    public void setupMachinePicker() {
        // NumberPicker requires the displayed array to cover max minus min plus one entries: here
        // 8 − 1 + 1 = 8 labels. Value 1 shows the first label, and value 8 shows the last.
        np_machine.setMinValue(1);
        np_machine.setMaxValue(8);
        np_machine.setDisplayedValues(new String[] {getResources().getString(R.string.txt_spinner_maquina_cardiovascular),
        getResources().getString(R.string.txt_spinner_maquina_autocarga),
        getResources().getString(R.string.txt_spinner_maquina_peso_libre),
        getResources().getString(R.string.txt_spinner_maquina_maquinas),
        getResources().getString(R.string.txt_spinner_maquina_funcional),
        getResources().getString(R.string.txt_spinner_maquina_aire_libre),
        getResources().getString(R.string.txt_spinner_maquina_entrenamiento_suspension),
        getResources().getString(R.string.txt_spinner_maquina_pilates)});
    }

    @Override
    public void setupMuscleGroupPicker() {
        // Range 1 to 16 matches the sixteen labels below, so value n shows the n-th label.
        np_musclegroup.setMinValue(1);
        np_musclegroup.setMaxValue(16);
        np_musclegroup.setDisplayedValues(new String[] {
        getResources().getString(R.string.txt_spinner_grupo_lumbares),
        getResources().getString(R.string.txt_spinner_grupo_trapecio),
        getResources().getString(R.string.txt_spinner_grupo_hombros),
        getResources().getString(R.string.txt_spinner_grupo_pecho),
        getResources().getString(R.string.txt_spinner_grupo_abdominales),
        getResources().getString(R.string.txt_spinner_grupo_oblicuos),
        getResources().getString(R.string.txt_spinner_grupo_biceps),
        getResources().getString(R.string.txt_spinner_grupo_triceps),
        getResources().getString(R.string.txt_spinner_grupo_antebrazo),
        getResources().getString(R.string.txt_spinner_grupo_espalda),
        getResources().getString(R.string.txt_spinner_grupo_cuadriceps),
        getResources().getString(R.string.txt_spinner_grupo_glueto),
        getResources().getString(R.string.txt_spinner_grupo_isquiosurales),
        getResources().getString(R.string.txt_spinner_grupo_abductor),
        getResources().getString(R.string.txt_spinner_grupo_gemelo),
        getResources().getString(R.string.txt_spinner_grupo_cuello)});
    }

    @Override
    public void styleNumberPickers() {
        AppUtils.setNumberPickerDivider(np_machine);
        AppUtils.setNumberPickerDivider(np_musclegroup);
    }

    @Override
    public void setExerciseSectionHidden(boolean hidden) {
        // INVISIBLE, not GONE, so the hidden header, controls and pickers keep their space and the
        // layout does not shift when the section is toggled.
        if(hidden) {
            container_header_exercise.setVisibility(View.INVISIBLE);
            container_exercise_control.setVisibility(View.INVISIBLE);
            container_numberPicker.setVisibility(View.INVISIBLE);
        } else {
            container_header_exercise.setVisibility(View.VISIBLE);
            container_exercise_control.setVisibility(View.VISIBLE);
            container_numberPicker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        //warm up
        if(buttonView.getId() == R.id.checkbox_warmUp) {
            if (isChecked) {
                // Only the three training-phase boxes log an analytics event; the other two groups
                // do not.
                ClassApplication.getInstance().logEvent("Evnt_Btn_TraningScreen_Calentamiento", null);
                selectWarmUpTab();
                deselectMainTab();
                deselectCalmDownTab();
                warmUpChecked = true;
                mainChecked = false;
                calmDownChecked = false;

                //uncheck other CheckBoxes that can be interfere
                setMainChecked(false);
                setCalmDownChecked(false);

            }
        } else
        //main
        if(buttonView.getId() == R.id.checkbox_main) {
            if(isChecked) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_TraningScreen_Principal", null);
                selectMainTab();
                deselectWarmUpTab();
                deselectCalmDownTab();
                mainChecked = true;
                warmUpChecked = false;
                calmDownChecked= false;

                //uncheck other CheckBoxes that can be interfere
                setWarmUpChecked(false);
                setCalmDownChecked(false);

            }
        } else
        //calm down
        if(buttonView.getId() == R.id.checkbox_calmDown) {
            if(isChecked) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_TraningScreen_VueltaCalma", null);
                selectCalmDownTab();
                deselectWarmUpTab();
                deselectMainTab();
                calmDownChecked=true;
                mainChecked = false;
                warmUpChecked = false;

                //uncheck other CheckBoxes that can be interfere
                setWarmUpChecked(false);
                setMainChecked(false);

            }
        } else
         //exercise
        if(buttonView.getId() == R.id.checkbox_exercise) {
            // Choosing exercise shows the machine and muscle-group section; activity and sport
            // hide it, while the picker values are kept and still sent with the filter.
            if(isChecked) {
                selectExerciseTab();
                deselectActivityTab();
                deselectSportTab();
                exerciseChecked = true;
                activityChecked = false;
                sportChecked = false;
                setActivityChecked(false);
                setSportChecked(false);
                setExerciseSectionHidden(false);
            }
        } else
        //activity
        if(buttonView.getId() == R.id.checkbox_activity) {
            if(isChecked) {
                selectActivityTab();
                deselectExerciseTab();
                deselectSportTab();
                activityChecked = true;
                exerciseChecked = false;
                sportChecked = false;
                setExerciseChecked(false);
                setSportChecked(false);
                setExerciseSectionHidden(true);
            }
        } else
        //sport
        if(buttonView.getId() == R.id.checkbox_sport) {
            if(isChecked) {
                selectSportTab();
                deselectExerciseTab();
                deselectActivityTab();
                sportChecked = true;
                exerciseChecked = false;
                activityChecked = false;
                setExerciseChecked(false);
                setActivityChecked(false);
                setExerciseSectionHidden(true);
            }
        } else
        //cardio
        if(buttonView.getId() == R.id.checkbox_cardio) {
            // The exercise-type group hides nothing, and the picker section's visibility depends
            // only on the activity-kind group.
            if(isChecked) {
                selectCardioTab();
                deselectStrengthTab();
                deselectFlexibilityTab();
                cardioChecked = true;
                strengthChecked = false;
                flexibilityChecked = false;
                setStrengthChecked(false);
                setFlexibilityChecked(false);
            }
        } else
        //strength
        if(buttonView.getId() == R.id.checkbox_strength) {
            if(isChecked) {
                selectStrengthTab();
                deselectCardioTab();
                deselectFlexibilityTab();
                strengthChecked = true;
                cardioChecked = false;
                flexibilityChecked = false;
                setCardioChecked(false);
                setFlexibilityChecked(false);
            }
        } else
        //flexibility
            if(buttonView.getId() == R.id.checkbox_flexibility) {
            if(isChecked) {
                selectFlexibilityTab();
                deselectCardioTab();
                deselectStrengthTab();
                flexibilityChecked = true;
                cardioChecked = false;
                strengthChecked = false;
                setStrengthChecked(false);
                setCardioChecked(false);
            }
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both pickers share this listener, so the picker's id decides which stored value changes.
        if(picker.getId() == R.id.np_machine) {
            machineValue = newVal;
        } else
        if(picker.getId() == R.id.np_musclegroup) {
            muscleGroupValue = newVal;
        }
    }

    /**
     * Only btn_show is registered with this listener, so every click here is the show button. Its
     * id is passed on for the presenter to act on.
     */
    @Override
    public void onClick(View v) {
        //BtnShow apply all filters
        //save values of CheckBoxes

            filter.setCheckWarmUp(warmUpChecked);
            filter.setCheckMain(mainChecked);
            filter.setCheckCalmDown(calmDownChecked);
            filter.setCheckExercise(exerciseChecked);
            filter.setCheckActivity(activityChecked);
            filter.setCheckSport(sportChecked);
            filter.setCheckCardio(cardioChecked);
            filter.setCheckStrength(strengthChecked);
            filter.setCheckFlexibility(flexibilityChecked);
            // These are the raw picker values, from 1 to 8 and from 1 to 16, or 0 if the picker
            // was never moved, and not zero-based list positions.
            filter.setPositionSelectMachine(machineValue);
            filter.setPositionSelectMuscleGroup(muscleGroupValue);

            // session is whatever onResume last read from the intent, possibly null.
            presenter.onFilterAction(v.getId(), filter, session);
    }

    @Override
    public void openExerciseList(ExercisesFilter filter, Session session) {
        try {
            Intent i = new Intent(this, ListExercisesActivity.class);
            // ListExercisesActivity must read the same two extra keys. ExercisesFilter and Session
            // have to be Parcelable or Serializable for putExtra to accept them.
            i.putExtra("ITEM_FILTER_EXERCISES", filter); //send params to list activity
            i.putExtra("ITEM_ROUTINE_SESSION", session);
            startActivity(i);
            // Called right after startActivity so that the new screen uses these slide animations
            // instead of the default transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            // Any failure while starting the list is logged and swallowed, leaving the user on
            // this screen with no message.
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in setupToolbar just finishes this screen and returns to whatever
        // launched it.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The session is re-read on every resume, before super.onResume, so the next click always
        // sends the intent's current session extra.
        session = (Session) getIntent().getParcelableExtra("ITEM_ROUTINE_SESSION");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity is torn down, so it should not call back
        // into the view after this point.
        presenter.onDetach();
        super.onDestroy();
    }
}
