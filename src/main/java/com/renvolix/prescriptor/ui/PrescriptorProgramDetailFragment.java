/*
 * Shows the exercises of a selected program or session, grouped and ordered, and drives validating
 * exercises and closing the session through a PrescriptorViewModel. setupViews clears the view
 * model's cached fields and wires the select button, and loadProgramInfo starts loading.
 * handleState reacts to each ProgramDetailState by caching data, building the list through
 * showExercises or opening dialogs. Row taps go through ExerciseSelectedHandler and
 * ExerciseValidateHandler, which write back into this fragment and the view model. The fields
 * selectable, selectedExerciseId and pendingReload, plus view model fields such as detailState,
 * prescriptors, firstLoad and loading, carry state between these calls.
 */
package com.renvolix.prescriptor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.domain.exception.Failure;
import com.renvolix.common.domain.exception.Prescriptor;
import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.prescriptor.ui.databinding.FragmentPrescriptorProgramDetailBinding;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActiveSessionDialog;
import unnamed.AnimationCallbacks;
import unnamed.BaseFragment;
import unnamed.BaseViewModel;
import unnamed.CloseSessionDialog;
import unnamed.CollectionOverflow;
import unnamed.CollectionsKt;
import unnamed.ConfirmSelectDialog;
import unnamed.DateFormats;
import unnamed.DateUtils;
import unnamed.EmptyLists;
import unnamed.ExerciseAdapter;
import unnamed.ExerciseGroup;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.KProperty;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.MultiSessionDialog;
import unnamed.NavArgsLazy;
import unnamed.NavigationHelper;
import unnamed.PrescriptorAction;
import unnamed.PrescriptorEvent;
import unnamed.PrescriptorSessionExercise;
import unnamed.ProgramDetail;
import unnamed.ProgramDetailArgs;
import unnamed.ProgramDetailState;
import unnamed.ProgramInfoErrorHandler;
import unnamed.ProgramInfoLoadedHandler;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.SelectButtonDialog;
import unnamed.SelectedProgram;
import unnamed.SelectionLimitDialog;
import unnamed.SessionLimitDialog;
import unnamed.StringHelpers;
import unnamed.Unit;
import unnamed.ViewModelLazy;
import unnamed.ViewState;
import unnamed.ViewUtils;

/**
 * Session / Prescriptor Program Detail Fragment
 */
public final class PrescriptorProgramDetailFragment extends BaseFragment {

    /**
     * Creates the FragmentPrescriptorProgramDetailBinding for this fragment on demand;
     * getViewBinding reads it with the property reference built in the static block.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate
            = new FragmentViewBindingDelegate<>(this, FragmentPrescriptorProgramDetailBinding.class);

    @Override
    public FragmentPrescriptorProgramDetailBinding getViewBinding() {
        return (FragmentPrescriptorProgramDetailBinding) viewBindingDelegate.getValue(this, delegatedProperties[0]);

    }

    /**
     * Holds one property reference, for viewBinding, which the static initializer fills before any
     * instance exists.
     */
    public static final KProperty[] delegatedProperties;

    public final Lazy viewModelLazy;
    /**
     * Reads ProgramDetailArgs from the bundle that NavArgsProvider supplies; sessionModeLazy takes
     * its sessionMode, so isSessionMode throws if the arguments are missing.
     */
    public final NavArgsLazy navArgsLazy;
    public final Lazy sessionModeLazy;

    /**
     * False while an earlier session must be closed first, as set in showProgramInfo. It gates
     * validation in ExerciseValidateHandler, is copied to viewModel.loading on selection and is
     * passed inverted to the adapter.
     */
    public boolean selectable;
    /**
     * Id of the last exercise sent in SaveSession; it stays "-1" until a save records an exercise
     * id.
     */
    public String selectedExerciseId;
    // Set after validating an exercise so the program info is reloaded once the exercises are refreshed
    public boolean pendingReload;

    public PrescriptorProgramDetailFragment() {
        super(R.layout.fragment_prescriptor_program_detail, true, true);

        // The view model is created on the first getViewModel call, using the store and factory
        // from the two provider lambdas.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PrescriptorViewModel.class);
        Function0 storeProducer = new ViewStoreProvider(this);
        Function0 factoryProducer = new ViewFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
        this.navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProgramDetailArgs.class), new NavArgsProvider(this));
        // Evaluated once, on the first isSessionMode call, and cached from then on.
        this.sessionModeLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return ((ProgramDetailArgs) PrescriptorProgramDetailFragment.this.navArgsLazy.getValue()).sessionMode;
            }
        });

        this.selectable = true;
        this.selectedExerciseId = "-1";
    }

    /**
     * Hides the info container, starts loading the exercises of the current detail and decides
     * whether exercises can be selected. With a detail, session mode dispatches
     * LoadSessionExercises and other modes dispatch LoadProgramExercises, both with the detail id.
     * Without a detail, showExercises gets an empty list and only hides the loading indicator,
     * because showExercises needs detailState.
     */
    public static final void showProgramInfo(PrescriptorProgramDetailFragment fragment) {
        Unit result = null;
        NavigationHelper.showLoading(fragment, (String)null, (String)null, 3);
        // Alpha 0 here is the starting point of the 800 ms fade-in at the end of showExercises.
        fragment.getViewBinding().sessionInfoContainer.setAlpha(0.0F);
        ProgramDetail detail = fragment.getViewModel().detailState;
        if (detail != null) {
            System.nanoTime();
            if (fragment.isSessionMode()) {
                BaseViewModel viewModel = fragment.getViewModel();
                String id = detail.getId();
                Intrinsics.checkNotNull(id);
                viewModel.dispatch(new PrescriptorAction.LoadSessionExercises(id));
            } else {
                BaseViewModel viewModel = fragment.getViewModel();
                String id = detail.getId();
                Intrinsics.checkNotNull(id);
                viewModel.dispatch(new PrescriptorAction.LoadProgramExercises(id));
            }
            result = Unit.INSTANCE;
        }
        if (result == null) {
            fragment.showExercises(EmptyLists.INSTANCE);
        }
        // Outside session mode, a pageIndex beyond selectedIndex shows the
        // must-close-previous-session alert and blocks selection. After setupViews both are -1, so
        // -1 > -1 is false: the alert is hidden and selectable is true until other code changes
        // them.
        if (!fragment.isSessionMode() && fragment.getViewModel().pageIndex > fragment.getViewModel().selectedIndex) {
            ConstraintLayout alertRoot = fragment.getViewBinding().detailAlertPopup.root;
            Intrinsics.checkNotNullExpressionValue(alertRoot, "viewBinding.detailAlertPopup.root");
            ViewUtils.show(alertRoot);
            fragment.getViewBinding().detailAlertPopup.alertMessage
                    .setText(fragment.getString(R.string.prescriptor_program_info_alert_must_close_previous_session));
            fragment.selectable = false;
        } else {
            ConstraintLayout alertRoot = fragment.getViewBinding().detailAlertPopup.root;
            Intrinsics.checkNotNullExpressionValue(alertRoot, "viewBinding.detailAlertPopup.root");
            ViewUtils.hide(alertRoot);
            fragment.selectable = true;
        }
    }

    @Override
    public PrescriptorViewModel getViewModel() {
        return (PrescriptorViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Setup UI Views and Components
     */
    @Override
    public void setupViews() {
        // Resets the view model's indexes and its cached detail, exercises and selected item, so
        // data from an earlier use of the same view model is not shown.
        getViewModel().selectedIndex = -1;
        getViewModel().pageIndex = -1;

        getViewModel().detailState = null;
        getViewModel().prescriptors = null;
        getViewModel().selectedItem = null;

        FragmentPrescriptorProgramDetailBinding binding = getViewBinding();

        View progressContainer = binding.programInfoProgressBarContainer;
        Intrinsics.checkNotNullExpressionValue(progressContainer, "programInfoProgressBarContainer");
        // 0 and 8 are View.VISIBLE and View.GONE: the progress container appears only outside
        // session mode, and the select button only in session mode.
        progressContainer.setVisibility(!this.isSessionMode() ? 0 : 8);

        View selectButtonView = binding.programInfoSelectButton;
        Intrinsics.checkNotNullExpressionValue(selectButtonView, "programInfoSelectButton");
        selectButtonView.setVisibility(!this.isSessionMode() ? 8 : 0);

        Button selectButton = binding.programInfoSelectButton;
        Intrinsics.checkNotNullExpressionValue(selectButton, "programInfoSelectButton");
        // Each safe click opens SelectButtonDialog with a ProgramSelection callback bound to this
        // fragment.
        ViewUtils.setOnSafeClickListener(selectButton, 0L, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                NavigationHelper.showDialog(PrescriptorProgramDetailFragment.this, new SelectButtonDialog(new ProgramSelection(PrescriptorProgramDetailFragment.this)), (String)null, 2);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /**
     * Gets state objects to handle
     */
    @Override
    public void handleState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Caches the program as selectedPrescriptor, which loadProgramInfo later reads, then runs
        // the loaded and error handlers through withCallbacks.
        if (state instanceof ProgramDetailState.ProgramLoaded) {
            NavigationHelper.hideLoading(this, (String)null);

            SelectedProgram program = ((ProgramDetailState.ProgramLoaded) state).program;
            getViewModel().selectedPrescriptor = program;
            NavigationHelper.withCallbacks(this, new ProgramInfoLoadedHandler(program, this), new ProgramInfoErrorHandler(this));
        } else if (state instanceof ProgramDetailState.ShowExercises) {
            this.showExercises(((ProgramDetailState.ShowExercises) state).exercises);
        } else if (state instanceof ProgramDetailState.ExercisesUpdated) {
            getViewModel().prescriptors = ((ProgramDetailState.ExercisesUpdated) state).exercises;
            this.showExercises(getViewModel().prescriptors);
        } else if (state instanceof ProgramDetailState.Finish) {
            NavigationHelper.hideLoading(this, (String)null);
            // The host activity closes only when the state asks for it; otherwise only the loading
            // indicator is hidden.
            if (((ProgramDetailState.Finish) state).shouldFinish) {
                NavigationHelper.hostActivity(this).finish();
            }
        } else if (state instanceof ProgramDetailState.ValidateSession) {
            ProgramDetail v = getViewModel().detailState;
            Intrinsics.checkNotNull(v);
            Boolean b = v.isActive();
            Intrinsics.checkNotNull(b);
            if (b) {
                NavigationHelper.showDialog(this, new ActiveSessionDialog(), (String)null, 2);
            } else if (!getViewModel().firstLoad && getViewModel().loading) {
                NavigationHelper.showLoading(this, (String)null, (String)null, 3);

                String s = DateUtils.formatDate(new Date(), DateFormats.yyyy_MM_dd_T_HHmmssSSS_Z);
                this.selectedExerciseId = ((ProgramDetailState.ValidateSession) state).exerciseId;
                getViewModel().dispatch(new PrescriptorAction.SaveSession(((ProgramDetailState.ValidateSession) state).exerciseId, s, ((ProgramDetailState.ValidateSession) state).validate));
            } else {
                NavigationHelper.showDialog(this, new CloseSessionDialog(), (String)null, 2);
            }
        } else if (state instanceof ProgramDetailState.ExercisesLoaded) {
            NavigationHelper.hideLoading(this, (String)null);
            if (getViewModel().prescriptors != null && getViewModel().detailState != null) {
                Iterable<PrescriptorSessionExercise> exercises = getViewModel().prescriptors;
                Intrinsics.checkNotNull(exercises);

                ArrayList<PrescriptorSessionExercise> list = new ArrayList<>();
                for (PrescriptorSessionExercise exercise : exercises) {
                    Boolean validated = exercise.isValidated();
                    Intrinsics.checkNotNull(validated);
                    if (!validated) {
                        list.add(exercise);
                    }
                }

                if (list.size() == 1 && Intrinsics.areEqual(list.get(0).getId(), this.selectedExerciseId)) {
                    ProgramDetail v = getViewModel().detailState;
                    if (v != null) {
                        String h = v.getId();
                        if (h != null) {
                            // The first callback dispatches CloseSession; the second shows loading
                            // and dispatches ConfirmClose with the detail id and true.
                            NavigationHelper.showDialog(this, new ConfirmSelectDialog(new Function0() {
                                @Override
                                public Object invoke() {
                                    PrescriptorProgramDetailFragment.this.getViewModel().dispatch(PrescriptorAction.CloseSession.INSTANCE);
                                    return Unit.INSTANCE;
                                }
                            }, new Function0() {
                                @Override
                                public Object invoke() {
                                    NavigationHelper.showLoading(PrescriptorProgramDetailFragment.this, (String)null, (String)null, 3);
                                    PrescriptorProgramDetailFragment.this.getViewModel().dispatch(new PrescriptorAction.ConfirmClose(h, true));
                                    return Unit.INSTANCE;
                                }
                            }), (String)null, 2);
                        }
                    }
                }
            }

            // Reloads program info at most once per save, because the flag is cleared right after;
            // the ExercisesRefreshed branch runs the same check.
            if (this.pendingReload) {
                this.loadProgramInfo();
                this.pendingReload = false;
            }
        } else if (state instanceof ProgramDetailState.MultiSessionPrompt) {
            ProgramDetail v = getViewModel().detailState;
            Intrinsics.checkNotNull(v);
            Boolean b = v.isActive();
            Intrinsics.checkNotNull(b);
            if (b) {
                NavigationHelper.showDialog(this, new ActiveSessionDialog(), (String)null, 2);
            } else if (!getViewModel().firstLoad && getViewModel().loading) {
                List<PrescriptorSessionExercise> exercises = getViewModel().prescriptors;
                Intrinsics.checkNotNull(exercises);
                if (exercises.size() > 1) {
                    NavigationHelper.showDialog(this, new MultiSessionDialog(new Function0() {
                        @Override
                        public Object invoke() {
                            NavigationHelper.showLoading(PrescriptorProgramDetailFragment.this, (String)null, (String)null, 3);
                            // Confirming shows loading and sends the prompt's data back in
                            // ResolveConflict.
                            PrescriptorProgramDetailFragment.this.getViewModel().dispatch(new PrescriptorAction.ResolveConflict(((ProgramDetailState.MultiSessionPrompt) state).data));
                            return Unit.INSTANCE;
                        }
                    }), (String)null, 2);
                } else {
                    NavigationHelper.showDialog(this, new SessionLimitDialog(), (String)null, 2);
                }
            } else {
                NavigationHelper.showDialog(this, new SelectionLimitDialog(), (String)null, 2);
            }
        } else if (state instanceof ProgramDetailState.ExercisesRefreshed) {
            NavigationHelper.hideLoading(this, (String)null);
            if (this.pendingReload) {
                this.loadProgramInfo();
                this.pendingReload = false;
            }
        }
    }

    /**
     * Unboxes the lazily read sessionMode argument; the first call reads the fragment's arguments.
     */
    public final boolean isSessionMode() {
        return (Boolean) this.sessionModeLazy.getValue();
    }

    /**
     * Gets events to handle
     */
    @Override
    public void onFailure(PrescriptorEvent event) {
        // Only Error events are handled. Loading and state are reset and pendingReload is cleared,
        // so a failed save does not trigger a reload later. Failures not named below get only this
        // reset.
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof PrescriptorEvent.Error) {
            Failure failure = ((PrescriptorEvent.Error) event).failure;
            NavigationHelper.hideLoadingDefault(this, (String)null, 1);
            NavigationHelper.resetState(this);
            this.pendingReload = false;
            if (failure instanceof Prescriptor.ProgramSelected) {
                NavigationHelper.showErrorDialog(this, (String)null, (Function0)null, (Function0)null, 7);
            } else if (failure instanceof Prescriptor.UnassignedExercisesFromSession) {
                // Both exercise-assignment failures rebuild the list with no groups through
                // showExercises(null), provided detailState is set.
                this.showExercises((List)null);
            } else if (failure instanceof Prescriptor.AssignedExercisesFromSession) {
                this.showExercises((List)null);
            } else if (failure instanceof Prescriptor.UpdateAssignProgram
                    || failure instanceof Prescriptor.ValidateExercise
                    || failure instanceof Prescriptor.DeleteExercise) {
                NavigationHelper.handleFailure(this, failure);
            }
        }
    }

    /**
     * Loads session Data
     */
    @Override
    public void loadProgramInfo() {
        // Sets the title, then loads program info. In session mode it dispatches LoadProgramInfo
        // only when selectedPrescriptor has a non-blank id, and otherwise does nothing more. In
        // other modes it reruns the loaded handler on the cached program, if there is one.
        BaseViewModel viewModel = getViewModel();
        String s = getString(R.string.prescriptor_program_info_title);
        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.prescriptor_program_info_title)");
        viewModel.dispatch(new PrescriptorAction.SetTitle(s));

        if (this.isSessionMode()) {
            SelectedProgram s1 = getViewModel().selectedPrescriptor;
            String s2;

            if (s1 == null) {
                s2 = null;
            } else {
                s2 = s1.getId();
            }

            if (!(s2 == null || StringHelpers.isBlank(s2))) {
                NavigationHelper.showLoading(this, (String)null, (String)null, 3);
                BaseViewModel sessionViewModel = getViewModel();
                SelectedProgram s3 = getViewModel().selectedPrescriptor;
                Intrinsics.checkNotNull(s3);
                String s4 = s3.getId();
                Intrinsics.checkNotNull(s4);
                sessionViewModel.dispatch(new PrescriptorAction.LoadProgramInfo(s4));
            }
        } else {
            SelectedProgram s1 = getViewModel().selectedPrescriptor;
            if (s1 != null) {
                NavigationHelper.withCallbacks(this, new ProgramInfoLoadedHandler(s1, this), new ProgramInfoErrorHandler(this));
            }
        }
    }

    /**
     * Fills the info panel and the exercise list from the given exercises and the current detail;
     * when detailState is null it only hides loading and returns. A null list still builds an
     * adapter, with no groups, and the container fade-in runs in both cases.
     */
    public final void showExercises(List<PrescriptorSessionExercise> exercises) {
        Object result = null;
        NavigationHelper.hideLoading(this, (String)null);

        ProgramDetail v1 = getViewModel().detailState;
        if (v1 != null) {
            FragmentPrescriptorProgramDetailBinding binding = this.getViewBinding();
            if (exercises != null) {
                TextView counterView = binding.exercisesCounter;
                String counterText;
                // Session mode shows the count; other modes show validated/total. For example,
                // five exercises with three isValidated TRUE give "3/5"; a null flag counts as not
                // validated.
                if (this.isSessionMode()) {
                    counterText = String.valueOf(exercises.size());
                } else {
                    int validatedCount = 0;
                    if (!exercises.isEmpty()) {
                        Iterator<PrescriptorSessionExercise> iterator = exercises.iterator();
                        while (iterator.hasNext()) {
                            // The counter check is true only if the int count wraps past its
                            // maximum, and that case throws.
                            if (Intrinsics.areEqual(iterator.next().isValidated(), Boolean.TRUE) && ++validatedCount < 0) {
                                CollectionOverflow.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    counterText = validatedCount + "/" + exercises.size();
                }

                counterView.setText(counterText);
                binding.durationText.setText(DateUtils.formatDuration(v1.getDuration(), false));
                binding.totalText.setText(String.valueOf(v1.getTotal()));

                // LinkedHashMap keeps groups in the order in which each groupId first appears. For
                // example, x(g1, order 2), y(g2, 1) and z(g1, 1) give group g1 [z, x], then group
                // g2 [y], each sorted by ExerciseComparator.
                Map<String, List<PrescriptorSessionExercise>> groupMap = new LinkedHashMap<>();
                for (PrescriptorSessionExercise exercise : exercises) {
                    String key = exercise.getGroupId();
                    List<PrescriptorSessionExercise> group = groupMap.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        groupMap.put(key, group);
                    }

                    group.add(exercise);
                }

                List<ExerciseGroup> groups = new ArrayList<>(groupMap.size());
                for (Map.Entry<String, List<PrescriptorSessionExercise>> entry : groupMap.entrySet()) {
                    String key = entry.getKey();
                    // A null groupId key, and a null group name taken from the group's first
                    // exercise, both become empty strings in ExerciseGroup.
                    if (key == null) {
                        key = "";
                    }

                    String groupName = ((PrescriptorSessionExercise) CollectionsKt.first(entry.getValue())).getGroupName();
                    if (groupName == null) {
                        groupName = "";
                    }

                    groups.add(new ExerciseGroup(key, groupName, CollectionsKt.sortedWith(entry.getValue(), new ExerciseComparator<>())));
                }

                // customMode is the inverse of sessionMode and fills the adapter's clearList
                // parameter. firstLoad is the detail's active flag, or false when the flag or the
                // detail is null. The last flag is !selectable.
                boolean sessionMode = this.isSessionMode();
                boolean customMode = !this.isSessionMode();
                ProgramDetail detail = getViewModel().detailState;
                Boolean active;
                boolean firstLoad;
                if (detail != null && (active = detail.isActive()) != null) {
                    firstLoad = active;
                } else {
                    firstLoad = false;
                }

                this.setupRecyclerView(groups, sessionMode, customMode, firstLoad, !this.selectable);
                // Outside session mode, when every exercise is validated and the session is not
                // active, the must-close-session-manually alert is shown; unlike in the counter, a
                // null isValidated throws here.
                if (!this.isSessionMode()) {
                    ProgramDetail currentDetail = getViewModel().detailState;
                    if (currentDetail != null) {
                        PrescriptorSessionExercise pending = null;
                        for (PrescriptorSessionExercise exercise : exercises) {
                            Boolean validated = exercise.isValidated();
                            Intrinsics.checkNotNull(validated);
                            if (!validated) {
                                pending = exercise;
                                break;
                            }
                        }

                        if (pending == null) {
                            Boolean sessionActive = currentDetail.isActive();
                            Intrinsics.checkNotNull(sessionActive);
                            if (!sessionActive) {
                                View alertRoot = this.getViewBinding().detailAlertPopup.root;
                                Intrinsics.checkNotNullExpressionValue(alertRoot, "viewBinding.detailAlertPopup.root");
                                alertRoot.setVisibility(0);
                                this.getViewBinding().detailAlertPopup.alertMessage.setText(this.getString(R.string.prescriptor_program_info_alert_must_close_session_manually));
                            }
                        }
                    }
                }

                result = Unit.INSTANCE;
            }

            if (result == null) {
                boolean sessionMode = this.isSessionMode();
                boolean customMode = !this.isSessionMode();
                ProgramDetail detail = getViewModel().detailState;
                Boolean active;
                boolean firstLoad;
                if (detail != null && (active = detail.isActive()) != null) {
                    firstLoad = active;
                } else {
                    firstLoad = false;
                }

                this.setupRecyclerView((List)null, sessionMode, customMode, firstLoad, !this.selectable);
            }

            View container = this.getViewBinding().sessionInfoContainer;
            Intrinsics.checkNotNullExpressionValue(container, "viewBinding.sessionInfoContainer");
            // The container is made visible, then faded from the alpha set in showProgramInfo up
            // to 1 over 800 ms.
            container.setVisibility(0);
            this.getViewBinding().sessionInfoContainer.animate().alpha(1.0F).setDuration(800L).withStartAction(new AnimationCallbacks(this, 0)).withEndAction(new AnimationCallbacks(this, 1)).start();

        }
    }


    /**
     * Each call installs a new vertical LinearLayoutManager and a new ExerciseAdapter, replacing
     * any previous ones, with row selection and validation bound to this fragment through the two
     * handlers.
     */
    public final void setupRecyclerView(List<ExerciseGroup> exercises, boolean sessionMode, boolean clearList, boolean firstLoad, boolean loading) {
        RecyclerView recyclerView = getViewBinding().exercisesRecycler;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        Function1 onSelected = new ExerciseSelectedHandler(this);
        Function1 onValidate = new ExerciseValidateHandler(this);
        recyclerView.setAdapter(new ExerciseAdapter(sessionMode, clearList, firstLoad, loading, exercises, onSelected, onValidate));
    }

    static {
        // Builds the viewBinding property reference once at class load, before getViewBinding can
        // be called.
        KProperty[] properties = new KProperty[]{new PropertyReference1Impl(PrescriptorProgramDetailFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/prescriptor/ui/databinding/FragmentPrescriptorProgramDetailBinding;", 0)};
        delegatedProperties = properties;
    }

}
