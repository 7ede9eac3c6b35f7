/*
 * A Fragment that shows a training routine's exercises in a touch list and passes user actions to
 * a TrainingScreenPresenter, which calls back through the ExercisesRoutineView methods to fill the
 * list, enable buttons and open other screens. onCreateView binds the views, builds the presenter
 * and wires the listeners. onResume then reads ORIGIN_CUSTOM from the host activity's intent and
 * asks the presenter to load either a given routine or the exercises. In edit mode the floating
 * buttons are enabled and drag, remove and multi-choice touch listeners are attached to the list.
 * A selection ending at a non-zero position asks for confirmation, and on accept the last selected
 * item is marked done. The callbacks share originCustom, items and selectedPositions.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.TouchListView;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType1;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestuionWithoutButton;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.DetailsViewExerciseActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.FilterExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.FinishRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.QRActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ReplaceExercisesActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesRoutineAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.TrainingScreenPresenter;
import com.Zaltalin.TgApp.TrainingScreenView;
import com.Zaltalin.TgApp.ExercisesRoutineView;
import com.Zaltalin.TgApp.MultiChoiceTouchListener;
import com.Zaltalin.TgApp.RequestStatus;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is itself the listener for button clicks, list item clicks, dialog answers, adapter
 * actions, presenter callbacks and menu expand or collapse events, so each of those routes arrives
 * at one of the methods below.
 */
public class ExercisesRoutineActivity extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, DialogFragmentQuestionType1.Listener, ExercisesRoutineAdapter.ExerciseActionListener, ExercisesRoutineView, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {

    private static final String TAG = "tg-android";

    private View rootView;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.container_view)
    RelativeLayout container_view;
    @BindView(R.id.lv_generic)
    TouchListView lv_generic;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;
    @BindView(R.id.actionButton_deleteExercises)
    FloatingActionButton actionButton_deleteExercises;
    @BindView(R.id.actionButton_addExercises)
    FloatingActionButton actionButton_addExercises;
    @BindView(R.id.actionButton_markAll)
    FloatingActionButton actionButton_markAll;
    @BindView(R.id.actionButton_replaceExercises)
    FloatingActionButton actionButton_replaceExercises;
    @BindView(R.id.actionButton_finishRoutine)
    FloatingActionButton actionButton_finishRoutine;
    @BindView(R.id.container_view_assing_routine)
    RelativeLayout container_view_assing_routine;
    @BindView(R.id.btn_routine)
    Button btn_routine;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    private FragmentManager fragmentManager;

    private ExercisesRoutineAdapter exerciseAdapter;
    /**
     * Passed unchanged as the OPTION_MENU extra by both openViewContainer and openSettings.
     */
    private int optionMenu = 15;
    /**
     * Replaced by setItems; after that the same list backs the adapter and is handed to
     * saveExerciseOrder after a drop.
     */
    private ArrayList<RequestStatus> items = new ArrayList<>();
    /**
     * Written by the multi-choice listener just before the confirmation dialog opens and read by
     * onAccept; null until the first qualifying selection.
     */
    private int[] selectedPositions;
    private boolean editMode = false;
    private RequestStatus selectedItem;
    private RequestStatus targetItem;
    private ExercisePhase selectedPhase;
    private ExercisePhase targetPhase;
    /**
     * Set from the intent on every onResume, with 0 when the extra is absent. It chooses
     * loadRoutine or loadExercises, is passed to each new adapter, and picks what an item click
     * does.
     */
    private int originCustom = 0;
    private MultiChoiceTouchListener touchListener;
    private DialogFragmentQuestuionWithoutButton dWaitLoadData;
    /**
     * Delay in milliseconds before showTimedDialog dismisses its dialog, so a message stays up for
     * 2 seconds.
     */
    private int dismissDelayMS = 2000;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a "View_Training" event with no parameters each time the fragment is created, not
        // each time its view is rebuilt.
        ClassApplication.getInstance().logEvent("View_Training", null);
    }


    /**
     * Created in onCreateView, so it is null until the view exists; every callback that reaches
     * the presenter depends on that order.
     */
    private TrainingScreenView presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_exercise_routine_v2, container, false);
        // Binding must come first; applyFonts, the background change and setListeners all use
        // bound fields and would fail on nulls otherwise.
        ButterKnife.bind(this, rootView);
        applyFonts();
        // The overlay starts fully transparent; onMenuExpanded raises it to alpha 240 and
        // onMenuCollapsed and resetBackground set it back to 0.
        frame_layout.getBackground().setAlpha(0);
        fragmentManager = getFragmentManager();
        // The presenter is built after binding so any callbacks it makes into this view find the
        // views already in place.
        presenter = new TrainingScreenPresenter(this);
        setListeners();
        // The action menu starts invisible and appears only when showMenu is called.
        hideMenu();
        return rootView;
    }

    @Override
    public void applyFonts() {
        FontLoader.applyBoldFont(getActivity(), btn_routine);
        FontLoader.applyBoldFont(getActivity(), tv_title);
        FontLoader.applyBoldFont(getActivity(), tv_subtitle);
    }

    @Override
    public void showToast(String message) {
        try {
            // A null message throws inside the try and is only logged, and an empty message shows
            // nothing.
            if (!message.isEmpty()) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void setListeners() {
        actionButton_deleteExercises.setOnClickListener(this);
        actionButton_addExercises.setOnClickListener(this);
        actionButton_markAll.setOnClickListener(this);
        actionButton_replaceExercises.setOnClickListener(this);
        actionButton_finishRoutine.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);
        lv_generic.setOnItemClickListener(this);

        btn_routine.setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setItems(ArrayList<RequestStatus> items) {
        try {
            // The list is kept by reference, so the presenter's later saveExerciseOrder(items) call
            // sees the changes the adapter makes during drag and drop.
            this.items = items;
            // A new adapter is built on each call and takes originCustom as it is at that moment,
            // so a later change to that field needs another setItems to take effect.
            exerciseAdapter = new ExercisesRoutineAdapter(getActivity(), this.items, originCustom);
            lv_generic.setAdapter(exerciseAdapter);
            exerciseAdapter.setListener(this);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The four editing buttons follow the mode, while the finish button is enabled in both
        // modes.
        if (editMode) {
            enableDeleteButton();
            enableAddButton();
            enableMarkAllButton();
            enableReplaceButton();
        } else {
            disableDeleteButton();
            disableAddButton();
            disableMarkAllButton();
            disableReplaceButton();
        }
        enableFinishButton();
        // editMode is stored before this point because updateSelectionListener reads the field to
        // decide whether to attach its listeners.
        if (editMode) {
            attachDragListeners();
            updateSelectionListener();
        } else {
            detachDragListeners();
            updateSelectionListener();
        }
    }

    @Override
    public void enableDeleteButton() {
        actionButton_deleteExercises.setEnabled(true);
        setPressedColor(actionButton_deleteExercises);
    }

    /**
     * A disabled button keeps the shared pressed color and gets the disabled color resource; the
     * other disable methods follow the same three steps.
     */
    @Override
    public void disableDeleteButton() {
        actionButton_deleteExercises.setEnabled(false);
        setPressedColor(actionButton_deleteExercises);
        actionButton_deleteExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableAddButton() {
        actionButton_addExercises.setEnabled(true);
        setPressedColor(actionButton_addExercises);
    }

    @Override
    public void disableAddButton() {
        actionButton_addExercises.setEnabled(false);
        setPressedColor(actionButton_addExercises);
        actionButton_addExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableMarkAllButton() {
        actionButton_markAll.setEnabled(true);
        setPressedColor(actionButton_markAll);
    }

    @Override
    public void disableMarkAllButton() {
        actionButton_markAll.setEnabled(false);
        setPressedColor(actionButton_markAll);
        actionButton_markAll.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableReplaceButton() {
        actionButton_replaceExercises.setEnabled(true);
        setPressedColor(actionButton_replaceExercises);
    }

    @Override
    public void disableReplaceButton() {
        actionButton_replaceExercises.setEnabled(false);
        setPressedColor(actionButton_replaceExercises);
        actionButton_replaceExercises.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableFinishButton() {
        actionButton_finishRoutine.setEnabled(true);
        setPressedColor(actionButton_finishRoutine);
    }

    @Override
    public void disableFinishButton() {
        actionButton_finishRoutine.setEnabled(false);
        setPressedColor(actionButton_finishRoutine);
        actionButton_finishRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void showMenu() {
        menu_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMenu() {
        menu_fab.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPressedColor(FloatingActionButton button) {
        // Every floating button uses the same pressed-color resource.
        button.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    @Override
    public void openFilterExercises(Session session) {
        try {
            // The overlay is cleared and the menu collapsed before leaving, so the list is
            // undimmed when the user returns; the other navigation methods that open from the menu
            // do the same.
            onMenuCollapsed();
            collapseMenu();
            Intent intent = new Intent(getActivity(), FilterExercisesActivity.class);
            intent.putExtra("ITEM_ROUTINE_SESSION", session);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void openReplaceExercises(ExercisePhase selectedExercise, Session session) {
        try {
            onMenuCollapsed();
            collapseMenu();
            Intent intent = new Intent(getActivity(), ReplaceExercisesActivity.class);
            intent.putExtra("ITEM_EXERCISE_PHASE", selectedExercise);
            intent.putExtra("ITEM_ROUTINES_SESSION", session);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void collapseMenu() {
        menu_fab.collapseImmediately();
    }


    @Override
    public void updateSelectionListener() {
        // A fresh listener is built on every call. Both the start and the end of a choice run the
        // same check, so either can open the dialog.
        touchListener =
                new MultiChoiceTouchListener(lv_generic,
                        new MultiChoiceTouchListener.ChoiceListener() {
                            @Override
                            public void onChoiceStart(ListView listView, int[] positions) {
                                // Only the last chosen position counts. For example, {2, 5} gives
                                // 5 and opens the dialog, while an empty array or {3, 0} gives 0
                                // and does nothing.
                                int lastValue = lastValue(positions);
                                if (lastValue != 0) {
                                    selectedPositions = new int[positions.length];
                                    selectedPositions = positions;
                                    showDeleteRoutineDialog();
                                }
                            }

                            @Override
                            public void onChoiceEnd(ListView listView, int[] positions) {
                                int lastValue = lastValue(positions);
                                if (lastValue != 0) {
                                    selectedPositions = new int[positions.length];
                                    selectedPositions = positions;
                                    showDeleteRoutineDialog();
                                }
                            }
                        }, true, false);
        // Touch selection is only active in edit mode
        if (editMode) {
            lv_generic.setOnTouchListener(touchListener);
            lv_generic.setOnScrollListener(touchListener.getScrollListener());
        } else {
            lv_generic.setOnTouchListener(null);
            lv_generic.setOnScrollListener(null);
        }


    }

    @Override
    public int lastValue(int[] array) {
        int lastValue = 0;
        for (int a = 0; a < array.length; a++) {
            lastValue = array[a];
        }
        return lastValue;
    }

    @Override
    public void switchContainers() {
        try {
            // This goes one way only: the main container is hidden and the assign container is
            // shown, and nothing here reverses it.
            hideContainer();
            showAssignContainer();
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void showContainer() {
        container_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContainer() {
        container_view.setVisibility(View.GONE);
    }

    @Override
    public void showAssignContainer() {
        container_view_assing_routine.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAssignContainer() {
        container_view_assing_routine.setVisibility(View.GONE);
    }

    @Override
    public void openViewContainer() {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra("OPTION_MENU", optionMenu);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void resetBackground() {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void markExerciseDone(int[] selectedPosition) {
        try {
            int lastValue = lastValue(selectedPosition);
            // Only the last selected position is looked up, through the list's own adapter.
            // Pending items are skipped; any other item is marked selected and the presenter
            // reloads the list so the change is shown.
            RequestStatus x = (RequestStatus) lv_generic.getAdapter().getItem(lastValue);
            if (!x.isRequestPending()) {
                ExercisePhase item = (ExercisePhase) x;
                item.setSelect(true);
                presenter.reloadExercises();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void attachDragListeners() {
        lv_generic.setDropListener(dropListener);
        lv_generic.setRemoveListener(removeListener);
    }

    @Override
    public void detachDragListeners() {
        lv_generic.setDropListener(null);
        lv_generic.setRemoveListener(null);
    }

    /**
     * Both items are read before anything moves, because the removal shifts indices. A move is
     * kept only inside the same part workout and only when the orders differ. For example, from 2
     * to 5 with orders 3 and 6 moves the item to index 5 and saves the new order. Across parts,
     * the item is put back at its original index.
     */
    TouchListView.DropListener dropListener =
            new TouchListView.DropListener() {
                @Override
                public void onDrop(int from, int to) {
                    try {
                        selectedItem = (RequestStatus) exerciseAdapter.getItem(from);
                        selectedPhase = (ExercisePhase) selectedItem;
                        targetItem = (RequestStatus) exerciseAdapter.getItem(to);
                        targetPhase = (ExercisePhase) targetItem;

                        if (selectedPhase.getIdPartWorkout() == targetPhase.getIdPartWorkout()) {
                            if (selectedPhase.getOrder() != targetPhase.getOrder()) {
                                exerciseAdapter.remove(selectedItem);
                                exerciseAdapter.insert(selectedItem, to);
                                presenter.saveExerciseOrder(items);
                            }
                        } else {
                            exerciseAdapter.remove(selectedItem);
                            exerciseAdapter.insert(selectedItem, from);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "Generic exception", ex);
                    }
                }
            };

    TouchListView.RemoveListener removeListener =
            new TouchListView.RemoveListener() {
                @Override
                public void onRemove(int which) {
                    try {
                        // Removes the item from the adapter only; the presenter is not told and no
                        // order is saved here.
                        exerciseAdapter.remove(exerciseAdapter.getItem(which));
                    } catch (Exception ex) {
                        Log.e(TAG, "Generic exception", ex);
                    }
                }
            };

    @Override
    public void openExerciseVideo(ArrayList<ExercisePhase> item, int selectedExercise, Session session, SummaryWorkoutRoutine sWR, String uID, int originC) {
        try {
            onMenuCollapsed();
            collapseMenu();
            // The session, summary, uID string and originC travel as extras, and the chosen index
            // goes under POSITION_SELECT_EXERCISE.
            Intent intent = new Intent(getActivity(), ExerciseVideoActivity.class);
            intent.putExtra("POSITION_SELECT_EXERCISE", selectedExercise);
            intent.putExtra("ITEM_SESSION", session);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", sWR);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", uID);
            intent.putExtra("ORIGIN_CUSTOM", originC);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Pending items are ignored in both branches. With a custom origin a click opens the
            // phase detail. Otherwise, when the exercise's idTypeWorkout is not 0, the click asks
            // the presenter to swap using the part workout and the position minus one, so a tap at
            // position 4 sends 3.
            if (originCustom != 0) {
                RequestStatus x = (RequestStatus) lv_generic.getAdapter().getItem(position);
                if (!x.isRequestPending()) {
                    ExercisePhase item = (ExercisePhase) x;
                    presenter.showPhaseDetail(item);
                }
            } else {
                RequestStatus x = (RequestStatus) lv_generic.getAdapter().getItem(position);
                if (!x.isRequestPending()) {
                    ExercisePhase item = (ExercisePhase) x;
                    if (item.getIdTypeWorkout() != 0)
                        presenter.swapExercises(item.getIdPartWorkout(), position - 1);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void onHeaderClick(int position) {
        presenter.onHeaderClick(position);
    }

    @Override
    public void onQrClick(int position) {
        presenter.onQrClick(position);
    }

    @Override
    public void onMenuExpanded() {
        // Dims the overlay to 240 of 255 and tells the presenter to stop listening while the menu
        // is open.
        frame_layout.getBackground().setAlpha(240);
        presenter.stopListening();
    }

    @Override
    public void onMenuCollapsed() {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void onClick(View v) {
        // Every registered button, including btn_routine, goes through here, and the presenter
        // picks the action from the view id alone.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void openQrScanner() {
        try {
            Intent intent = new Intent(getActivity(), QRActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void openSettings() {
        try {
            onMenuCollapsed();
            collapseMenu();
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra("OPTION_MENU", optionMenu);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void onContainerClosed() {
        switchContainers();
    }

    @Override
    public void openFinishRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine, String uID) {
        try {
            onMenuCollapsed();
            collapseMenu();
            Intent intent = new Intent(getActivity(), FinishRoutineWorkoutActivity.class);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", uID);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void showDeleteRoutineDialog() {
        try {
            // The dialog is shown only while the host activity is not finishing; getContext is
            // assumed to be an Activity, and a failed cast is caught and logged. Accepting calls
            // onAccept and cancelling calls onCancel2.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle argument = new Bundle();
                argument.putString("TITLE", getResources().getString(R.string.txt_routine));
                argument.putString("QUESTION_TYPE_1", getResources().getString(R.string.txt_question_delete_routine).toUpperCase());
                DialogFragmentQuestionType1 dialog = new DialogFragmentQuestionType1(this);
                dialog.setArguments(argument);
                dialog.show(fragmentManager, "ChatDialog Fragment With Titles");
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void openExerciseDetails(ExercisePhase phase, Session session) {
        // Opening details does not collapse the menu or reset the overlay, unlike the other
        // navigation methods.
        DetailsViewExerciseActivity.start(getActivity(), phase, session);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showTimedDialog(String message) {
        try {
            // The Timer runs its task on a background thread after dismissDelayMS. The posted
            // runnable reads the dWaitLoadData field when it runs, so it acts on the most recently
            // shown timed dialog.
            if (!((Activity) getContext()).isFinishing()) {
                Bundle argument = new Bundle();
                argument.putString("TITLE", message);
                dWaitLoadData = new DialogFragmentQuestuionWithoutButton();
                dWaitLoadData.setArguments(argument);
                dWaitLoadData.show(fragmentManager, "ChatDialog Fragment With Titles");
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The dismiss is handed to the main thread; a dialog no longer added (its
                        // screen was rebuilt) is left alone, and one whose screen has stopped is
                        // dismissed without its state being saved.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (dWaitLoadData.isAdded()) {
                                    dWaitLoadData.dismissAllowingStateLoss();
                                }
                            }
                        });
                        // Cancelling after the single run ends the timer's background thread.
                        timer.cancel();
                    }
                }, dismissDelayMS);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
    }

    @Override
    public void onExerciseChecked(int position, boolean isChecked, ExercisePhase exercise) {

    }

    @Override
    public void onSummaryReady(SummaryWorkoutRoutine summary) {

    }

    @Override
    public void onAccept() {
        // Uses the positions saved when the selection was made, not the list's current selection.
        markExerciseDone(selectedPositions);
    }

    @Override
    public void onCancel2() {

    }

    @Override
    public void onResume() {
        try {
            // The extras are read again on every resume, so the list reloads each time the
            // fragment returns to the foreground. SESSIONS_TRAINING and INFO_GENERAL_SESSION are
            // read only when ORIGIN_CUSTOM is not 0.
            originCustom = getActivity().getIntent().getIntExtra("ORIGIN_CUSTOM", 0);
            if (originCustom != 0) {
                Session sessions = getActivity().getIntent().getParcelableExtra("SESSIONS_TRAINING");
                InfoGeneralSession infoGeneralSession = getActivity().getIntent().getParcelableExtra("INFO_GENERAL_SESSION");
                presenter.loadRoutine(sessions, infoGeneralSession, originCustom);
            } else {
                presenter.loadExercises();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Generic exception", ex);
        }
        // super.onResume runs only after the load has been requested, whether or not it succeeded.
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached while the views are still bound, before the superclass tears
        // the view down.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the support library's child fragment manager after detaching
        try {
            // Reflection sets the Fragment's private mChildFragmentManager to null. If the support
            // library has no such field or access is refused, the error is rethrown as a
            // RuntimeException, so detaching fails loudly.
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
