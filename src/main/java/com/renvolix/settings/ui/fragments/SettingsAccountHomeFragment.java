/*
 * Shows the account settings menu. It inflates the account-home layout, exposes its view binding
 * through a property delegate and its SettingsViewModel through a lazy value. In setupListeners it
 * wires the toolbar back button to navigate up and six option rows to navigation actions.
 * getBinding and getViewModel resolve the binding and view model on demand rather than holding
 * them directly. Events and states only pass a null check, and no handling follows it. The two
 * nested provider classes hand the view model lazy its store and factory, each computed from the
 * fragment given to them.
 */
package com.renvolix.settings.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsAccountHomeBinding;
import com.proyecto.mygofit.R;

import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.BaseViewModel;
import unnamed.BindingRoot;
import unnamed.LambdaBase;
import unnamed.LazyValue;
import unnamed.NavigationFragment;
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
import unnamed.ViewExtensions;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelLazies;
import unnamed.ViewModelStoreHelper;

public final class SettingsAccountHomeFragment
        extends NavigationFragment
{
    /**
     * Holds one property descriptor for the viewBinding property; index 0 is passed to the
     * delegate on every binding read.
     */
    public static final PropertyDescriptor[] delegates;
    /**
     * Created in the constructor with the binding class; getValue on it yields the
     * FragmentSettingsAccountHomeBinding.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate;
    /**
     * Built in the constructor from the SettingsViewModel class and the two nested providers;
     * getViewModel reads it through getValue.
     */
    public final LazyValue viewModelLazy;

    // Property reference for the "viewBinding" delegate.
    static {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[1];
        PropertyDescriptor descriptor = new PropertyDescriptorImpl(SettingsAccountHomeFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsAccountHomeBinding;", 0);
        // Checks that the reflection factory is set before the descriptor is stored; a null
        // factory throws NullPointerException during class initialisation.
        Objects.requireNonNull(ReflectionHelper.factory);
        descriptors[0] = descriptor;
        delegates = descriptors;
    }

    public SettingsAccountHomeFragment() {
        // Passes the account-home layout resource and two flags to the navigation base class.
        super(R.layout.fragment_settings_account_home, true, true);

        this.viewBindingDelegate = new FragmentViewBindingDelegate(this, FragmentSettingsAccountHomeBinding.class);

        // The view model is identified by its Kotlin class and obtained with the store and factory
        // supplied by the two nested providers, both holding this fragment.
        this.viewModelLazy = ViewModelLazies.createViewModelLazy(this, ReflectionHelper.getKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public BindingRoot getBinding() {
        // Reads the binding through the delegate using the descriptor at index 0, then casts it to
        // the account-home binding.
        return (FragmentSettingsAccountHomeBinding) this.viewBindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public BaseViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void handleEvent(UiEvent event) {
        // Only rejects a null event; no event is acted on.
        Preconditions.checkParameterNotNull(event, "event");
    }

    @Override
    public void noOp() {}

    @Override
    public void renderState(UiState state) {
        // Only rejects a null state; nothing is rendered.
        Preconditions.checkParameterNotNull(state, "state");
    }

    @Override
    public void setupListeners() {
        // The binding is read once and reused for the toolbar and all six option rows.
        FragmentSettingsAccountHomeBinding binding = (FragmentSettingsAccountHomeBinding) this.viewBindingDelegate.getValue(this, delegates[0]);
        // Handles the toolbar back click by asking this fragment's navigation controller to go up
        // one destination; the view argument is only null-checked.
        final class BackClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                NavigationHelper.findNavController(SettingsAccountHomeFragment.this).navigateUp();
                // The function interface needs a return value, so the shared NoResult instance is
                // returned.
                return NoResult.INSTANCE;
            }

            public BackClickListener() {
                super(1);
            }
        }
        binding.toolbar.setOnBackClickListener(new BackClickListener());
        TextView textView = binding.languageOption;
        // Each option view is null-checked with its settings label before a listener is attached;
        // textView is reused for all six rows.
        Preconditions.checkValueNotNull(textView, "settingsOptionLanguage");
        final class LanguageClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                // Moves to the language screen through its navigation action ID.
                fragment.navigate(R.id.go_to_settings_language);
                return NoResult.INSTANCE;
            }

            public LanguageClickListener() {
                super(1);
            }
        }
        // Attaches the language listener through the debounced click helper; every option row
        // below uses the same helper and arguments.
        ViewExtensions.setDebouncedClickListener(textView, 0L, new LanguageClickListener(), 1);
        textView = binding.changePasswordOption;
        Preconditions.checkValueNotNull(textView, "settingsOptionChangePassword");
        final class ChangePasswordClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                fragment.navigate(R.id.go_to_settings_change_password);
                return NoResult.INSTANCE;
            }

            public ChangePasswordClickListener() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(textView, 0L, new ChangePasswordClickListener(), 1);
        // Each remaining row follows the same pattern: a null check, then a listener that
        // navigates to the row's own action ID, attached with the debounced helper.
        textView = binding.downloadDataOption;
        Preconditions.checkValueNotNull(textView, "settingsOptionDownloadData");
        final class DownloadDataClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                fragment.navigate(R.id.go_to_settings_download_data);
                return NoResult.INSTANCE;
            }

            public DownloadDataClickListener() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(textView, 0L, new DownloadDataClickListener(), 1);
        textView = binding.cancelAccountOption;
        Preconditions.checkValueNotNull(textView, "settingsOptionCancelAccount");
        final class CancelAccountClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                // Opens the cancel-account screen directly through its navigation action, with no
                // confirmation step in this listener.
                fragment.navigate(R.id.go_to_settings_cancel_account);
                return NoResult.INSTANCE;
            }

            public CancelAccountClickListener() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(textView, 0L, new CancelAccountClickListener(), 1);
        textView = binding.forgottenRightsOption;
        Preconditions.checkValueNotNull(textView, "settingsOptionForgottenRights");
        final class ForgottenRightsClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                fragment.navigate(R.id.go_to_settings_forgotten_rights);
                return NoResult.INSTANCE;
            }

            public ForgottenRightsClickListener() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(textView, 0L, new ForgottenRightsClickListener(), 1);
        textView = binding.termsConditionsOption;
        Preconditions.checkValueNotNull(textView, "settingsOptionTermsConditions");
        final class TermsConditionsClickListener extends LambdaBase implements SingleArgFunction {
            @Override
            public Object invoke(Object o) {
                Preconditions.checkParameterNotNull((View) o, "it");
                BaseFragment fragment = SettingsAccountHomeFragment.this;
                fragment.navigate(R.id.go_to_settings_terms_conditions);
                return NoResult.INSTANCE;
            }

            public TermsConditionsClickListener() {
                super(1);
            }
        }
        ViewExtensions.setDebouncedClickListener(textView, 0L, new TermsConditionsClickListener(), 1);
    }

    /**
     * Supplies the view model factory for viewModelLazy, computing it from the fragment stored at
     * construction each time invoke runs.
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
            // The helper receives the fragment and a string describing the activity's default
            // factory.
            return ViewModelFactoryHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
        }
    }

    /**
     * Supplies the view model store for viewModelLazy from the stored fragment when invoke runs.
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
