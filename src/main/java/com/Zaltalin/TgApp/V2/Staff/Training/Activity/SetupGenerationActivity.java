/*
 * Shows and edits one member's routine-generation preferences, then saves them and starts
 * generation. onCreate reads the Member extra, builds the list adapter and loads the preferences,
 * with the loading view shown until the load answers. Every change goes into the shared
 * TrainingPreferencesManager and is drawn again through showPreferences, which gives the adapter a
 * full snapshot. Cardio and fitness choices open picker screens whose answers arrive in
 * onActivityResult. Generate saves availability and moves on to GenerationOngoingActivity only if
 * the save succeeds.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.MemberDetailView;
import com.Zaltalin.TgApp.TrainingPreferencesManager;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SetupGenerationAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Generation setup of one member's routine: goal, training days and hours, cardio, body areas and
 * activities, read from and saved to the member's training preferences (TrainingPreferencesManager).
 */
public class SetupGenerationActivity extends TgBaseActivity implements SetupGenerationAdapter.SetupListener {
    private static final String EXTRA_SELECTED_MEMBER = "selected_member";
    /**
     * Request codes let onActivityResult tell the cardio picker's answer from the fitness
     * picker's.
     */
    private static final int REQUEST_CARDIO = 1;
    private static final int REQUEST_FITNESS = 2;

    View container_root;
    Toolbar toolbar;
    TextView tv_toolbar_title;
    RecyclerView rv_main_content;
    View container_loading;

    private Unbinder unbinder;
    private SetupGenerationAdapter adapter;
    /**
     * Created in onCreate only after a member is present, so it stays null when the screen closes
     * at once for a missing extra.
     */
    private MemberDetailView preferences;

    public static void start(Context context, Member member) {
        Intent intent = new Intent(context, SetupGenerationActivity.class);
        intent.putExtra(EXTRA_SELECTED_MEMBER, member);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_setup_generation);
        unbinder = ButterKnife.bind(this);
        // Without a member there is nothing to load or save, so the screen closes before any view
        // or preference is set up.
        Member member = getIntent().getParcelableExtra(EXTRA_SELECTED_MEMBER);
        if (member == null) {
            finish();
            return;
        }
        ActivityUtils.styleWindow(this);
        ViewStyler.style(container_root);
        tv_toolbar_title.setText(getString(R.string.training_generation_toolbar_title).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The activity is both the context and the SetupListener, so every row interaction comes
        // back to the callbacks below.
        adapter = new SetupGenerationAdapter(this, this);
        rv_main_content.setLayoutManager(new LinearLayoutManager(this));
        rv_main_content.setAdapter(adapter);
        adapter.setSelectedMember(member);

        preferences = new TrainingPreferencesManager();
        preferences.setMember(member);
        // The loading view is visible while a request is pending, and onGenerateClick reads it as
        // a busy flag.
        container_loading.setVisibility(View.VISIBLE);
        preferences.loadTrainingPreferences(new MemberDetailView.SecondaryListener() {
            @Override
            public void onSecondaryAction() {
                // The loading view is hidden on both outcomes, so Generate works again even after
                // a failed load.
                container_loading.setVisibility(View.GONE);
                showPreferences();
            }

            @Override
            public void onSecondaryCancel() {
                container_loading.setVisibility(View.GONE);
                Toast.makeText(SetupGenerationActivity.this, R.string.training_setup_generation_get_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rebuilds the whole adapter state from the preferences, so each callback only has to change
     * the preferences and then call this.
     */
    private void showPreferences() {
        SparseArray<String> cardioMachines = preferences.getCardioMachines();
        // The machine name is looked up by cardio id; it is null when there is no machine list or
        // when no machine has that key, for example after the switch sets the id to -1.
        String cardioText = cardioMachines != null ? cardioMachines.get(preferences.getCardioId()) : null;
        adapter.setData(preferences.getObjectives(), preferences.getObjectiveId(), preferences.getAvailableDays(),
                preferences.getStartTimeText(), preferences.getEndTimeText(), preferences.isCardioPreferred(), cardioText,
                preferences.isAnyMuscleGroupTrained(), preferences.getTrainedMuscleGroupsText(), preferences.hasSelectedActivities(), preferences.getSelectedActivitiesText());
    }

    @Override
    public void onDestroy() {
        // The null check covers the early finish in onCreate, where preferences was never created.
        if (preferences != null) {
            preferences.reset();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar's up arrow both end here, closing with the right-slide animation.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void onGenerateClick() {
        // A tap while a load or save is still pending is ignored, so two saves never run together.
        if (container_loading.getVisibility() == View.VISIBLE) {
            return;
        }
        container_loading.setVisibility(View.VISIBLE);
        preferences.saveAvailability(new MemberDetailView.PrimaryListener() {
            @Override
            public void onPrimaryAction() {
                container_loading.setVisibility(View.GONE);
                // Generation starts only after availability was saved; on failure the user stays
                // here with a toast.
                GenerationOngoingActivity.start(SetupGenerationActivity.this);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }

            @Override
            public void onPrimaryCancel() {
                container_loading.setVisibility(View.GONE);
                Toast.makeText(SetupGenerationActivity.this, R.string.training_setup_generation_set_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onDeselectMember() {
        // Deselecting goes back to member selection through the clear-task start, instead of just
        // finishing.
        SelectMembersActivity.startGenerationClearTask(this);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onGoalSelected(int key) {
        preferences.setObjectiveId(key);
        showPreferences();
    }

    @Override
    public void onDaysSelected(Set<Integer> days) {
        // Unlike the other changes, the list is not drawn again here.
        preferences.setAvailableDays(days);
    }

    @Override
    public void onFromHourClicked() {
        // The dialog opens at the stored start time in 24-hour mode; the chosen time is stored and
        // the list redrawn.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                preferences.setStartTime(hourOfDay, minute);
                showPreferences();
            }
        }, preferences.getStartHour(), preferences.getStartMinute(), true).show();
    }

    @Override
    public void onToHourClicked() {
        // The end-time picker mirrors the start one; nothing here checks that the end comes after
        // the start.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                preferences.setEndTime(hourOfDay, minute);
                showPreferences();
            }
        }, preferences.getEndHour(), preferences.getEndMinute(), true).show();
    }

    @Override
    public void onCardioToggled(boolean enabled) {
        if (enabled) {
            // Turning cardio on does not store anything yet; the chosen machine id comes back as
            // the result code in onActivityResult.
            SelectCardioActivity.start(this, preferences.getCardioMachines(), REQUEST_CARDIO);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else {
            // -1 stands for no cardio machine; with no machine keyed -1 the row gets no machine
            // name.
            preferences.setCardioId(-1);
            showPreferences();
        }
    }

    @Override
    public void onFitnessToggled(boolean enabled) {
        if (enabled) {
            // The picker opens with the three body areas currently stored, so it shows the present
            // choice.
            SelectFitnessActivity.start(this, preferences.isUpperBodyTrained(), preferences.isLowerBodyTrained(), preferences.isTrunkTrained(), REQUEST_FITNESS);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else {
            // Switching off clears all three areas at once.
            preferences.setTrainedMuscleGroups(false, false, false);
            showPreferences();
        }
    }

    @Override
    public void onActivitiesToggled(boolean enabled) {
        // Null is stored when the switch is turned off or when no activity list was loaded.
        Set<Integer> activityIds = null;
        SparseArray<String> activities = preferences.getActivities();
        if (enabled && activities != null) {
            // Turning on selects every loaded activity, for example keys 3 and 7 give the set {3,
            // 7}.
            activityIds = new HashSet<>();
            for (int i = 0; i < activities.size(); i++) {
                activityIds.add(activities.keyAt(i));
            }
        }
        preferences.setSelectedActivityIds(activityIds);
        showPreferences();
    }

    /**
     * SelectCardioActivity answers with the chosen machine's id as result code (RESULT_OK: left
     * unchanged); SelectFitnessActivity with RESULT_UPDATED and the chosen areas.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so these two values never arrive as a cardio
        // id here; a result code of 5 stores cardio id 5.
        if (requestCode == REQUEST_CARDIO && resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
            preferences.setCardioId(resultCode);
        } else if (requestCode == REQUEST_FITNESS && resultCode == SelectFitnessActivity.RESULT_UPDATED) {
            preferences.setTrainedMuscleGroups(SelectFitnessActivity.trackIntentSize(data),
                    SelectFitnessActivity.isLowerBodySelected(data), SelectFitnessActivity.isTrunkSelected(data));
        }
        // The list is drawn again on every result, cancelled ones too, so after a picker closes
        // without a choice it shows the stored preferences again.
        showPreferences();
    }
}
