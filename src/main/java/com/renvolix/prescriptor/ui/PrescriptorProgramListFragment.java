/*
 * Lists the programs a user can pick from and reacts to the pick. initViews sets the title, shows
 * a loading indicator and dispatches LoadPrograms to the view model. An AvailablePrograms state
 * then fills the RecyclerView through showPrograms and hides the loader, while a Failure event
 * hides it, shows an error and passes null to showPrograms. A tap on a row reaches
 * AvailableProgramSelectedHandler, which writes selectedProgram on the same view model and
 * navigates; clearSelection undoes that write.
 */
package com.renvolix.prescriptor.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.prescriptor.ui.databinding.FragmentPrescriptorProgramListBinding;
import com.proyecto.mygofit.R;

import java.util.List;
import java.util.Objects;

import unnamed.BasePrescFragment;
import unnamed.BaseViewModel;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.FragmentExtensions;
import unnamed.LazyValue;
import unnamed.PrescriptorAction;
import unnamed.PrescriptorCurrentProgram;
import unnamed.PrescriptorState;
import unnamed.ProgramListAdapter;
import unnamed.ReflectionSupport;
import unnamed.ViewBindingRoot;
import unnamed.ViewEvent;
import unnamed.ViewModelLazies;
import unnamed.ViewState;

public final class PrescriptorProgramListFragment extends BasePrescFragment {
    /**
     * Lazy holder for the PrescriptorViewModel, built in the constructor from the store and
     * factory providers; getViewModel casts its value on each call.
     */
    public final LazyValue viewModelDelegate;
    /**
     * Supplies the FragmentPrescriptorProgramListBinding; getViewBinding and showPrograms both
     * read it with delegatedProperties[0] as the property key.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = new FragmentViewBindingDelegate(this, FragmentPrescriptorProgramListBinding.class);
    public static final DelegatedProperty[] delegatedProperties;

    // Metadata of the delegated "viewBinding" property.
    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        DelegatedPropertyReference reference = new DelegatedPropertyReference(PrescriptorProgramListFragment.class, "viewBinding",
                "getViewBinding()Lcom/renvolix/prescriptor/ui/databinding/FragmentPrescriptorProgramListBinding;", 0);
        // Throws NullPointerException during class initialisation if ReflectionSupport.factory is
        // null, before the array is published.
        Objects.requireNonNull(ReflectionSupport.factory);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public PrescriptorViewModel getViewModel() {
        return (PrescriptorViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void initViews() {
        BaseViewModel viewModel = getViewModel();
        String string = getString(R.string.prescriptor_selector_title);
        viewModel.dispatch(new PrescriptorAction.SetTitle(string));
        // The loader is shown before LoadPrograms is dispatched, so whichever way the load ends,
        // handleState or handleEvent has one to hide.
        FragmentExtensions.showLoading(this, null, null, 3);
        getViewModel().dispatch(PrescriptorAction.LoadPrograms.INSTANCE);
    }

    @Override
    public ViewBindingRoot getViewBinding() {
        return (FragmentPrescriptorProgramListBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void handleEvent(ViewEvent event) {
        // On failure the list is shown empty.
        if (event instanceof ViewEvent.Failure) {
            FragmentExtensions.hideLoading(this, null, 1);
            FragmentExtensions.showError(this);
            showPrograms(null);
        }
    }

    @Override
    public void clearSelection() {
        getViewModel().selectedProgram = null;
    }

    @Override
    public void handleState(ViewState state) {
        if (state instanceof PrescriptorState.AvailablePrograms) {
            showPrograms(((PrescriptorState.AvailablePrograms) state).programs);
            FragmentExtensions.hideLoading(this, null, 1);
        }
    }

    public final void showPrograms(List<PrescriptorCurrentProgram> list) {
        RecyclerView recyclerView = ((FragmentPrescriptorProgramListBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0])).programList;
        recyclerView.getContext();
        // Orientation 1 is vertical and the layout is not reversed; each call replaces the layout
        // manager and adapter rather than updating them.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // A fresh handler bound to this fragment, so a row tap writes selectedProgram and
        // navigates from here.
        AvailableProgramSelectedHandler availableProgramSelectedHandler = new AvailableProgramSelectedHandler(this);
        recyclerView.setAdapter(new ProgramListAdapter(list, availableProgramSelectedHandler, 0));
    }

    public PrescriptorProgramListFragment() {
        super(R.layout.fragment_prescriptor_program_list, false, true);
        this.viewModelDelegate = ViewModelLazies.createViewModelLazy(this, ReflectionSupport.classOf(PrescriptorViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }
}
