/*
 * Shows the installed app's version name and a formatted package update date on a settings screen,
 * with a toolbar back button that navigates up. setupViews fetches the binding through the
 * viewBinding delegate, keyed by the single property reference built in the static block, and
 * fills both text views from the package manager. The SettingsViewModel is created lazily through
 * two producer lambdas. This screen renders no states, handles no events and loads no data, so the
 * view model is only exposed through getViewModel.
 */
package com.renvolix.settings.ui.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsAppInfoBinding;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.Objects;

import unnamed.ActivityViewModelFactory;
import unnamed.ActivityViewModelStore;
import unnamed.BaseSettingsAppInfoFragment;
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

public final class SettingsAppInfoFragment extends BaseSettingsAppInfoFragment {
    /**
     * Holds one property reference, for viewBinding; index 0 is passed to every delegate getValue
     * call in this class.
     */
    public static final PropertyInfo[] properties;
    public final FragmentViewBindingDelegate viewBinding = new FragmentViewBindingDelegate<>(this, FragmentSettingsAppInfoBinding.class);
    public final LazyValue viewModel;

    static {
        PropertyReference viewBindingProperty = new PropertyReference(SettingsAppInfoFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsAppInfoBinding;", 0);
        // Throws at class initialisation if the reflection factory is null, before any instance
        // can be built.
        Objects.requireNonNull(ReflectionSupport.factory);
        properties = new PropertyInfo[]{viewBindingProperty};
    }

    public SettingsAppInfoFragment() {
        super(R.layout.fragment_settings_app_info, true, true);
        LazyValue lazy;
        // The view model is not built here; the lazy value creates it on first getValue, using the
        // store and factory the two producers return at that moment.
        lazy = ViewModelLazyFactory.createViewModelLazy(this, ReflectionSupport.kotlinClass(SettingsViewModel.class), new ActivityViewModelStoreProducer(this), new ActivityViewModelFactoryProducer(this));
        this.viewModel = lazy;
    }

    @Override
    public void setupViews() {
        try {
            FragmentSettingsAppInfoBinding binding = (FragmentSettingsAppInfoBinding) this.viewBinding.getValue(this, properties[0]);
            binding.toolbar.setOnBackClickListener(new BackClickHandler());
            TextView textView = binding.versionText;
            Object[] formatArgs = new Object[1];
            Context context = O0();
            String versionName;
            // An exception from the lookup or from the non-null check falls to the catch and
            // leaves the version as an empty string, so the version text is still set.
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Preconditions.checkNotNullExpressionValue(versionName, "{\n        packageManager\u2026ame, 0).versionName\n    }");
            } catch (Exception e) {
                versionName = "";
            }
            formatArgs[0] = versionName;
            textView.setText(getString(R.string.settings_option_app_version, formatArgs));
            // This second lookup is outside the inner catch; if it throws, the outer catch
            // rethrows it unchanged through sneakyThrow, so setupViews fails instead of showing a
            // blank date.
            long lastUpdateTime = O0().getPackageManager().getPackageInfo(O0().getPackageName(), 0).lastUpdateTime;
            // The time in milliseconds is formatted as day/month/year with the device's default
            // locale and time zone.
            binding.installationDateText.setText(getString(R.string.settings_option_app_installation_date, new SimpleDateFormat("dd/MM/yyyy").format(Long.valueOf(lastUpdateTime))));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void renderState(ViewState state) {
        // No state changes this screen; only the argument is checked.
        Preconditions.checkNotNullParameter(state, "state");
    }

    @Override
    public void handleEvent(ViewEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
    }

    @Override
    public void loadData() {
    }

    @Override
    public BaseViewBinding getViewBinding() {
        return (FragmentSettingsAppInfoBinding) this.viewBinding.getValue(this, properties[0]);
    }

    @Override
    public BaseViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Back button listener: invoke casts its argument to View, so anything else throws
     * ClassCastException, and returns the unit value after navigating up.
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
            NavigationUtils.findNavController(SettingsAppInfoFragment.this).navigateUp();
        }
    }

    /**
     * Supplies the store for the lazy view model; it holds the fragment so the lookup happens only
     * when the lazy value asks for it.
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
     * Supplies the factory the lazy view model uses to construct SettingsViewModel, resolved
     * against the held fragment at call time.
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
