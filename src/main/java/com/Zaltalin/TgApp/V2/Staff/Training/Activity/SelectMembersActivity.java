/*
 * Lets staff pick members in two modes, chosen by a boolean extra. MemberSelectionPresenter owns
 * the member list and calls back through MemberSelectionView, mostly to show or hide the search
 * and card panels. In assignment mode the Next button moves from the member step to a routine
 * step: a RoutineRepository is created and filled with the members, its routines are listed, and
 * the chosen one is assigned. While that repository exists the screen is in the routine step, so
 * Back and the empty text act on that state. In generation mode there is no Next button, and the
 * presenter opens the interview for the single member picked.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.MemberSelectionContract;
import com.Zaltalin.TgApp.MemberSelectionPresenter;
import com.Zaltalin.TgApp.MemberSelectionView;
import com.Zaltalin.TgApp.RoutineRepository;
import com.Zaltalin.TgApp.TrainingRoutineContract;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SearchedMembersAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SelectRoutineAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Adapter.SelectedMembersAdapter;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff picks members, by name search or by reading their card (MemberSelectionPresenter).
 * Assignment: several members, then a routine of the centre (RoutineRepository) assigned to them.
 * Generation: one member, then his interview (SetupInterviewActivity).
 */
public class SelectMembersActivity extends TgBaseActivity implements MemberSelectionView,
        SearchedMembersAdapter.OnMemberSelectedListener, SelectedMembersAdapter.SelectedMemberListener,
        SelectRoutineAdapter.RoutineSelectionListener {
    /**
     * Boolean extra; when it is absent the screen starts in assignment mode.
     */
    public static final String EXTRA_GENERATION = "generation";

    private Toolbar toolbar;
    private TextView tv_toolbar_title;
    private Button button_search;
    private Button button_card;
    private View container_search;
    private EditText et_search;
    private View pb_search;
    private View container_card;
    private TextView tv_card_status;
    private View pb_card;
    private TextView tv_empty;
    private RecyclerView rv_main_content;

    /**
     * Read once in onCreate and fixed for the life of the screen.
     */
    private boolean generation;
    private MemberSelectionContract presenter;
    private SearchedMembersAdapter searchedAdapter;
    private SelectedMembersAdapter selectedAdapter;
    /**
     * Never null; showMembers replaces it with a copy of the presenter's list instead of changing
     * it in place.
     */
    private List<Member> selectedMembers = new ArrayList<>();

    /** Routine step of an assignment; null while members are being picked. */
    private TrainingRoutineContract routines;
    private SelectRoutineAdapter routineAdapter;
    /** The card button's visibility in the member step, given back when the routine step ends. */
    private int cardButtonVisibility = View.GONE;

    /**
     * The single builder behind every entry point, so the mode extra is always present.
     */
    private static Intent intent(Context context, boolean generation) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra(EXTRA_GENERATION, generation);
        return intent;
    }

    public static void openForAssignment(Activity activity) {
        activity.startActivity(intent(activity, false));
    }

    public static void openForGeneration(Activity activity) {
        activity.startActivity(intent(activity, true));
    }

    /**
     * From the end of an assignment: member selection starts again, the screens above it closed.
     */
    public static void startFromAssign(Context context) {
        Intent intent = intent(context, false);
        // With CLEAR_TOP, an instance already on the back stack has the screens above it finished;
        // since no single-top flag is added, that instance is recreated as well, starting from a
        // fresh presenter.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startFromGeneration(Context context) {
        Intent intent = intent(context, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends the same intent as startFromGeneration, with CLEAR_TOP as its only flag.
     */
    public static void startGenerationClearTask(Context context) {
        startFromGeneration(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_select_members);
        // Read before setUpViews, because the title and the Next button's visibility depend on it.
        generation = getIntent().getBooleanExtra(EXTRA_GENERATION, false);
        toolbar = findViewById(R.id.toolbar);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        button_search = findViewById(R.id.button_search);
        button_card = findViewById(R.id.button_card);
        container_search = findViewById(R.id.container_search);
        et_search = findViewById(R.id.et_search);
        pb_search = findViewById(R.id.pb_search);
        container_card = findViewById(R.id.container_card);
        tv_card_status = findViewById(R.id.tv_card_status);
        pb_card = findViewById(R.id.pb_card);
        tv_empty = findViewById(R.id.tv_empty);
        rv_main_content = findViewById(R.id.rv_main_content);
        // Views and adapters are all set up before the presenter is created and initialised, so
        // everything its view callbacks touch already exists.
        setUpViews();

        presenter = new MemberSelectionPresenter(this, this);
        presenter.init(generation);
    }

    private void setUpViews() {
        ActivityUtils.styleWindow(this);
        ViewStyler.style(findViewById(R.id.container_root));
        // The mode picks which title string is shown, upper-cased with the default locale.
        tv_toolbar_title.setText(getString(generation ? R.string.training_generation_toolbar_title : R.string.training_assign_toolbar_title).toUpperCase());
        // The toolbar's own title is blanked because tv_toolbar_title shows it.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        searchedAdapter = new SearchedMembersAdapter(this, this);
        RecyclerView rv_searched_members = findViewById(R.id.rv_searched_members);
        rv_searched_members.setLayoutManager(new LinearLayoutManager(this));
        rv_searched_members.setAdapter(searchedAdapter);
        selectedAdapter = new SelectedMembersAdapter(this, this);
        rv_main_content.setLayoutManager(new LinearLayoutManager(this));
        rv_main_content.setAdapter(selectedAdapter);
        // Generation goes on as soon as its one member is picked.
        findViewById(R.id.button_next).setVisibility(generation ? View.GONE : View.VISIBLE);

        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button calls presenter.onAdd.
                presenter.onAdd();
            }
        });
        button_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card button calls presenter.onDone.
                presenter.onDone();
            }
        });
        findViewById(R.id.button_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change sends the whole current text to the presenter, including an empty
                // string.
                presenter.search(s.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed on every return to this screen, not only on the first start.
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        // A routine step still open when the screen is destroyed has its repository refreshed.
        if (routines != null) {
            routines.refresh();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is sent through onBackPressed, so from the routine step it also returns to the
            // members instead of closing.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** From the routine step back to the members. */
    @Override
    public void onBackPressed() {
        if (routines != null) {
            showMemberStep();
        } else {
            super.onBackPressed();
            // The closing animation is applied only when the screen really leaves.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    // ------------------------------------------------------------------ assignment: routine step

    private void onNextClick() {
        // Decides by state: in the member step it moves on only when members are chosen; in the
        // routine step it warns if no routine is chosen, and otherwise assigns.
        if (routines == null) {
            if (!selectedMembers.isEmpty()) {
                showRoutineStep();
            }
        } else if (routines.getRoutine() == null) {
            Toast.makeText(this, R.string.training_select_routine_none, Toast.LENGTH_LONG).show();
        } else {
            assignRoutine(routines.getRoutine());
        }
    }

    private void showMemberStep() {
        // The repository is refreshed before it is dropped; setting routines to null is what marks
        // the member step.
        routines.refresh();
        routines = null;
        routineAdapter = null;
        rv_main_content.setAdapter(selectedAdapter);
        findViewById(R.id.button_search).setVisibility(View.VISIBLE);
        // The card button gets back the visibility it had before the routine step, instead of
        // always reappearing.
        button_card.setVisibility(cardButtonVisibility);
        // With routines now null, refreshCounter can show the empty text again when no member is
        // left.
        refreshCounter();
    }

    private void showRoutineStep() {
        presenter.onSelectionMode();
        container_search.setVisibility(View.GONE);
        container_card.setVisibility(View.GONE);
        button_search.setVisibility(View.GONE);
        // Saved before hiding, so that showMemberStep can restore it.
        cardButtonVisibility = button_card.getVisibility();
        button_card.setVisibility(View.GONE);
        tv_empty.setVisibility(View.GONE);
        routines = new RoutineRepository();
        routines.addMembers(selectedMembers);
        routineAdapter = new SelectRoutineAdapter(this, this);
        // The adapter gets its own copy, so later changes to the selection reach it only through
        // setSelectedMembers.
        routineAdapter.setSelectedMembers(new ArrayList<>(selectedMembers));
        rv_main_content.setAdapter(routineAdapter);
        routines.loadRoutines(new TrainingRoutineContract.StateCallback() {
            @Override
            public void onRoutinesLoaded() {
                // Loading may end after Back has closed the routine step; the null check keeps the
                // list from being refilled then.
                if (routines != null) {
                    showRoutines();
                }
            }

            @Override
            public void onRoutinesError() {
                Toast.makeText(SelectMembersActivity.this, R.string.training_select_routine_get_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showRoutines() {
        routines.filterRoutines(new TrainingRoutineContract.RoutineListCallback() {
            @Override
            public void onRoutineListStarted() {
            }

            @Override
            public void onRoutineListLoaded(@NonNull List<Routine> list, @Nullable String message) {
                // Checked for the same reason: the list may arrive after the step has ended and
                // the adapter has been dropped.
                if (routineAdapter != null) {
                    routineAdapter.setRoutines(list);
                    routineAdapter.setFilterLabel(message);
                }
            }
        });
    }

    private void assignRoutine(final Routine routine) {
        // A copy of the selection is passed, so later picks do not change the members of this
        // request.
        routines.assignRoutine(routine, new ArrayList<>(selectedMembers), new TrainingRoutineContract.SelectionCallback() {
            @Override
            public void onRoutineAssigned() {
                // On success AssignSuccessActivity is opened with the routine's description.
                AssignSuccessActivity.start(SelectMembersActivity.this, routine.description);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }

            @Override
            public void onAssignError() {
                Toast.makeText(SelectMembersActivity.this, R.string.training_assign_routine_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRoutineSelected(Routine routine) {
        routines.setRoutine(routine);
        routineAdapter.setSelectedRoutine(routine);
    }

    @Override
    public void onRoutineLongSelected(Routine routine) {
        // A long press does the same as a PDF request.
        onRoutinePdfRequested(routine);
    }

    @Override
    public void onRoutinePdfRequested(Routine routine) {
        routines.loadRoutinePdf(routine, new TrainingRoutineContract.ImageCallback() {
            @Override
            public void onPdfLoaded(Uri uri) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Asks any installed viewer to open the file; the read grant lets it read the
                    // URI it is given.
                    intent.setDataAndType(uri, "application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }

            @Override
            public void onImageCleared() {
                Toast.makeText(SelectMembersActivity.this, R.string.training_select_routine_get_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onImageFailed() {
                Toast.makeText(SelectMembersActivity.this, R.string.training_select_routine_get_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onFilterCleared() {
        // Both filters are cleared together before the list is asked for again.
        routines.setFilters(null, null);
        showRoutines();
    }

    // ------------------------------------------------------------------ member step

    @Override
    public void onMemberSelected(Member member) {
        presenter.selectMember(member);
    }

    @Override
    public void onMemberDeselected(Member member) {
        // selectedMembers is read only after removeMember has returned; in the routine step an
        // empty selection goes back to the members, and otherwise the repository and adapter get
        // the remaining members.
        presenter.removeMember(member);
        if (routineAdapter != null) {
            if (selectedMembers.isEmpty()) {
                showMemberStep();
            } else {
                routines.addMembers(selectedMembers);
                routineAdapter.setSelectedMembers(new ArrayList<>(selectedMembers));
            }
        }
    }

    @Override
    public void setSearchButtonEnabled(boolean enabled) {
        button_search.setEnabled(enabled);
    }

    @Override
    public void setCardButtonVisible(boolean visible) {
        button_card.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshCounter() {
        // The empty text shows only in the member step with no members; Next is enabled from one
        // member up, so with 0 members it stays disabled.
        tv_empty.setVisibility(selectedMembers.isEmpty() && routines == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.button_next).setEnabled(!selectedMembers.isEmpty());
    }

    @Override
    public void showMembers(List<Member> members) {
        // Both the field and the adapter get separate copies, so neither shares the presenter's
        // list.
        selectedMembers = new ArrayList<>(members);
        selectedAdapter.setMembers(new ArrayList<>(members));
        refreshCounter();
    }

    @Override
    public void showEmptyState() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddButton() {
        button_search.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddButton() {
        button_search.setVisibility(View.GONE);
    }

    @Override
    public void showSearchPanel() {
        container_card.setVisibility(View.GONE);
        container_search.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isPickerVisible() {
        // Reports whether the search panel is visible.
        return container_search.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isChipsVisible() {
        // Reports whether the card panel is visible.
        return container_card.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showPicker() {
        container_search.setVisibility(View.VISIBLE);
        et_search.requestFocus();
    }

    @Override
    public void showSearchHint() {
        container_card.setVisibility(View.GONE);
        button_search.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPickerBusy() {
        container_card.setVisibility(View.VISIBLE);
        tv_card_status.setText(R.string.training_select_members_nfc_off);
    }

    @Override
    public void showPickerStatus() {
        container_search.setVisibility(View.GONE);
        container_card.setVisibility(View.VISIBLE);
        pb_card.setVisibility(View.GONE);
        tv_card_status.setText(R.string.training_select_members_card_hint);
    }

    @Override
    public void clearSelectionView() {
        container_search.setVisibility(View.GONE);
        // Cleared only when there is text, because setText("") would fire afterTextChanged and
        // start another, empty search.
        if (et_search.length() > 0) {
            et_search.setText("");
        }
    }

    @Override
    public void showSearchResults(List<Member> members) {
        // The adapter gets a copy of the results.
        searchedAdapter.updateMembers(new ArrayList<>(members));
    }

    /** Generation: the member picked is the one whose routine is generated. */
    @Override
    public void openSetupInterview(Member member) {
        SetupInterviewActivity.start(this, member);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showProgress() {
        pb_search.setVisibility(View.VISIBLE);
    }

    /** A card is being looked up. */
    @Override
    public void showLoading() {
        container_card.setVisibility(View.VISIBLE);
        pb_card.setVisibility(View.VISIBLE);
    }

    /** Ends what was under way: the search's progress and the card reading panel. */
    @Override
    public void hideLoading() {
        // Hides the search progress and the card panel together, whichever of the two was running.
        pb_search.setVisibility(View.GONE);
        pb_card.setVisibility(View.GONE);
        container_card.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyMessage() {
        tv_empty.setVisibility(View.GONE);
    }

    @Override
    public void hideResults() {
        container_card.setVisibility(View.GONE);
    }

    @Override
    public void showCardError() {
        Toast.makeText(this, R.string.training_select_members_card_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFetchError() {
        Toast.makeText(this, R.string.training_select_members_search_error, Toast.LENGTH_LONG).show();
    }
}
