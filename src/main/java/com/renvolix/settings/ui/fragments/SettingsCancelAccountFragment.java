/*
 * Hosts the cancel-account settings screen, whose only wiring in this class is the toolbar back
 * button that navigates up. setupViews reads the binding from the delegate using the single
 * property reference built statically. The SettingsViewModel is created lazily from two producer
 * lambdas. State rendering, event handling and data loading do nothing beyond null checks on their
 * arguments.
 */
package com.renvolix.settings.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsCancelAccountBinding;
import com.proyecto.mygofit.R;

import java.util.Objects;

import unnamed.ActivityViewModelFactory;
import unnamed.ActivityViewModelStore;
import unnamed.BaseSettingsCancelAccountFragment;
import unnamed.BaseViewBinding;
import unnamed.BaseViewModel;
import unnamed.Lambda;
import unnamed.LazyValue;
import unnamed.NavigationUtils;
import unnamed.NoArgFunction;
import unnamed.Preconditions;
import unnamed.PropertyInfo;
import unnamed.PropertyReference;
import unnamed.ReflectionSupport;
import unnamed.SingleArgFunction;
import unnamed.UnitValue;
import unnamed.ViewEvent;
import unnamed.ViewModelLazyFactory;
import unnamed.ViewState;

public final class SettingsCancelAccountFragment extends BaseSettingsCancelAccountFragment {
    /**
     * Single entry for viewBinding; every delegate lookup here passes index 0.
     */
    public static final PropertyInfo[] properties;
    public final FragmentViewBindingDelegate viewBinding = new FragmentViewBindingDelegate<>(this, FragmentSettingsCancelAccountBinding.class);
    public final LazyValue viewModel;

    static {
        PropertyReference viewBindingProperty = new PropertyReference(SettingsCancelAccountFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsCancelAccountBinding;", 0);
        // Fails class initialisation with a NullPointerException if the reflection factory is
        // null.
        Objects.requireNonNull(ReflectionSupport.factory);
        properties = new PropertyInfo[]{viewBindingProperty};
    }

    public SettingsCancelAccountFragment() {
        super(R.layout.fragment_settings_cancel_account, true, true);
        LazyValue lazy;
        // Nothing is built yet; the lazy value calls the producers and creates the view model the
        // first time getValue runs.
        lazy = ViewModelLazyFactory.createViewModelLazy(this, ReflectionSupport.kotlinClass(SettingsViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));
        this.viewModel = lazy;
    }

    @Override
    public void setupViews() {
        ((FragmentSettingsCancelAccountBinding) this.viewBinding.getValue(this, properties[0])).toolbar.setOnBackClickListener(new BackClickHandler());
    }

    @Override
    public void renderState(ViewState state) {
        Preconditions.checkNotNullParameter(state, "state");
    }

    @Override
    public void handleEvent(ViewEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
    }

    /**
     * There is nothing to fetch for this screen, so the method is left empty.
     */
    @Override
    public void loadData() {
    }

    @Override
    public BaseViewBinding getViewBinding() {
        return (FragmentSettingsCancelAccountBinding) this.viewBinding.getValue(this, properties[0]);
    }

    @Override
    public BaseViewModel getViewModel() {
        // Resolves the lazy value built in the constructor and narrows it to SettingsViewModel.
        return (SettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Back listener: invoke casts its argument to View, runs onClick and returns the unit value;
     * onClick rejects a null view before navigating up from this fragment.
     */
    public final class BackClickHandler extends Lambda implements SingleArgFunction {
        BackClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return UnitValue.INSTANCE;
        }

        public final void onClick(View view) {
            Preconditions.checkNotNullParameter(view, "it");
            NavigationUtils.findNavController(SettingsCancelAccountFragment.this).navigateUp();
        }
    }

    /**
     * Producer handed to the lazy factory for the view model store; it keeps the fragment so the
     * store is fetched only when invoked.
     */
    public static final class ActivityViewModelStoreProducer extends Lambda implements NoArgFunction {
        public final Fragment $this_activityViewModel;

        public ActivityViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModel = fragment;
        }

        @Override
        public Object invoke() {
            return ActivityViewModelStore.get(this.$this_activityViewModel, "requireActivity().viewModelStore");
        }
    }

    /**
     * Producer for the factory that constructs SettingsViewModel, fetched from the held fragment
     * each time invoke runs.
     */
    public static final class ActivityViewModelFactoryProducer extends Lambda implements NoArgFunction {
        public final Fragment $this_activityViewModel;

        public ActivityViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.$this_activityViewModel = fragment;
        }

        @Override
        public Object invoke() {
            return ActivityViewModelFactory.get(this.$this_activityViewModel, "requireActivity().defaultViewModelProviderFactory");
        }
    }
}
