/*
 * Shows the alerts settings screen. It inflates the alerts layout, reads its view binding through
 * a property delegate, and reads its SettingsViewModel through a lazy value built from nested
 * store and factory providers. The only interaction wired is the toolbar back button, which
 * navigates up. Events and states are null-checked and otherwise ignored.
 */
package com.renvolix.settings.ui.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsAlertsBinding;
import com.proyecto.mygofit.R;

import java.util.Objects;

import unnamed.BaseViewModel;
import unnamed.BindingRoot;
import unnamed.DetailFragment;
import unnamed.LambdaBase;
import unnamed.LazyValue;
import unnamed.NavigationHelper;
import unnamed.NoArgFunction;
import unnamed.NoResult;
import unnamed.Preconditions;
import unnamed.PropertyDescriptor;
import unnamed.PropertyDescriptorImpl;
import unnamed.ReflectionHelper;
import unnamed.SingleArgFunction;
import unnamed.UiEvent;
import unnamed.UiState;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelLazies;
import unnamed.ViewModelStoreHelper;

public final class SettingsAlertsFragment
        extends DetailFragment
{
    /**
     * One descriptor for the viewBinding property, used at index 0 for every binding read.
     */
    public static final PropertyDescriptor[] delegates;
    public final FragmentViewBindingDelegate viewBindingDelegate;
    public final LazyValue viewModelLazy;

    // Property reference for the "viewBinding" delegate.
    static {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[1];
        PropertyDescriptor descriptor = new PropertyDescriptorImpl(SettingsAlertsFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsAlertsBinding;", 0);
        // Class initialisation fails with NullPointerException if the reflection factory is null,
        // before the descriptor array is published.
        Objects.requireNonNull(ReflectionHelper.factory);
        descriptors[0] = descriptor;
        delegates = descriptors;
    }

    public SettingsAlertsFragment() {
        // Supplies the alerts layout and two flags to the detail base class.
        super(R.layout.fragment_settings_alerts, true, true);

        this.viewBindingDelegate = new FragmentViewBindingDelegate(this, FragmentSettingsAlertsBinding.class);

        // Tied to SettingsViewModel through the two nested providers, each holding this fragment;
        // getViewModel reads the value.
        this.viewModelLazy = ViewModelLazies.createViewModelLazy(this, ReflectionHelper.getKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public BindingRoot getBinding() {
        // Casts the delegate's value to the alerts binding; the descriptor at index 0 identifies
        // the property.
        return (FragmentSettingsAlertsBinding) this.viewBindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public BaseViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void handleEvent(UiEvent event) {
        // Null check only; events do not change the screen.
        Preconditions.checkParameterNotNull(event, "event");
    }

    @Override
    public void noOp() {}

    @Override
    public void renderState(UiState state) {
        // Null check only; no state is drawn.
        Preconditions.checkParameterNotNull(state, "state");
    }

    @Override
    public void setupListeners() {
        // Back clicks navigate up one destination via this fragment's navigation controller and
        // return the shared NoResult instance. The listener is attached to the toolbar of a
        // binding read fresh from the delegate.
        final class BackClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                NavigationHelper.findNavController(SettingsAlertsFragment.this).navigateUp();
                return NoResult.INSTANCE;
            }

            public BackClickListener() {
                super(1);
            }
        }
        ((FragmentSettingsAlertsBinding) this.viewBindingDelegate.getValue(this, delegates[0])).toolbar.setOnBackClickListener(new BackClickListener());
    }

    /**
     * Gives viewModelLazy its factory, computed in invoke from the fragment stored at
     * construction.
     */
    public static final class ViewModelFactoryProvider
            extends LambdaBase implements NoArgFunction {
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelFactoryHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * Gives viewModelLazy its store, computed in invoke from the fragment stored at construction.
     */
    public static final class ViewModelStoreProvider
            extends LambdaBase implements NoArgFunction {
        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreHelper.activityViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }
}
