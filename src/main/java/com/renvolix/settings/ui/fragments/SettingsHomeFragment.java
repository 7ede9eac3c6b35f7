/*
 * Shows the settings home screen: a back control plus six menu rows, each wired in setUpViews to a
 * small click handler that navigates to one settings destination. The view binding is read through
 * a delegate keyed by a single property descriptor. The view model comes from a lazy holder that
 * is given producers returning the hosting activity's store and factory. renderState, handleEvent
 * and loadData are empty, so the screen does nothing beyond routing clicks.
 */
package com.renvolix.settings.ui.fragments;

import com.renvolix.common.ui.core.FragmentViewBindingDelegate;
import com.renvolix.settings.ui.SettingsViewModel;
import com.renvolix.settings.ui.databinding.FragmentSettingsHomeBinding;
import com.proyecto.mygofit.R;

import unnamed.BaseHomeFragment;
import unnamed.BaseViewModel;
import unnamed.ViewClicksKt;
import unnamed.ViewEvent;
import unnamed.ViewState;
import unnamed.a11;
import unnamed.eq1;
import unnamed.kk0;
import unnamed.lj2;
import unnamed.mm2;
import unnamed.rj0;
import unnamed.ty0;
import unnamed.v01;
import unnamed.ys1;

public final class SettingsHomeFragment extends BaseHomeFragment {

    /**
     * The only descriptor in the array; index 0 is what setUpViews and getViewBinding pass to the
     * delegate on every read.
     */
    public static final ty0[] viewBindingProperties = {new eq1(SettingsHomeFragment.class, "viewBinding", "getViewBinding()Lcom/renvolix/settings/ui/databinding/FragmentSettingsHomeBinding;", 0)};

    /**
     * Produces FragmentSettingsHomeBinding when getValue is called with this fragment and the
     * descriptor above.
     */
    public final FragmentViewBindingDelegate viewBindingDelegate = new FragmentViewBindingDelegate(this, FragmentSettingsHomeBinding.class);

    /**
     * Lazy SettingsViewModel holder. Both producers keep only the fragment and reach its activity
     * only when invoked, so nothing here touches the activity during construction.
     */
    public final a11 viewModelLazy = rj0.a(
            this,
            ys1.a(SettingsViewModel.class),
            new SettingsHomeStoreProducer(this),
            new SettingsHomeFactoryProducer(this)
    );

    public SettingsHomeFragment() {
        // Hands the home layout to the base class with two flags set to true, the same arguments
        // the user-data home screen uses.
        super(R.layout.fragment_settings_home, true, true);
    }

    @Override
    public void renderState(ViewState state) {
    }

    @Override
    public void handleEvent(ViewEvent event) {
    }

    @Override
    public void setUpViews() {
        // Same delegate read that getViewBinding performs, kept typed so the row fields can be
        // reached directly.
        FragmentSettingsHomeBinding viewBinding = (FragmentSettingsHomeBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[0]);

        // Back uses the header's own listener rather than the safe click helper, and calls
        // onBackPressed on whatever N0() returns.
        viewBinding.b.setOnBackClickListener(new BackClick(this));
        // Every row uses the safe click helper with the same extra arguments (0L and 1). Binding
        // fields g, c, h, f, e and d map in that order to user data, account, notifications, link,
        // help and app info.
        ViewClicksKt.setSafeOnClickListener(viewBinding.g, 0L, new MyDataClick(this), 1);
        ViewClicksKt.setSafeOnClickListener(viewBinding.c, 0L, new AccountClick(this), 1);
        ViewClicksKt.setSafeOnClickListener(viewBinding.h, 0L, new NotificationsClick(this), 1);
        ViewClicksKt.setSafeOnClickListener(viewBinding.f, 0L, new LinkClick(this), 1);
        ViewClicksKt.setSafeOnClickListener(viewBinding.e, 0L, new HelpClick(this), 1);
        ViewClicksKt.setSafeOnClickListener(viewBinding.d, 0L, new AppInfoClick(this), 1);
    }

    @Override
    public BaseViewModel getViewModel() {
        // Exposes the activity-backed SettingsViewModel as the base type the parent class expects.
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public mm2 getViewBinding() {
        // Same delegate read as in setUpViews, returned as the base binding type.
        return (FragmentSettingsHomeBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[0]);
    }

    @Override
    public void loadData() {
    }
}

/**
 * Each click handler below keeps the fragment, ignores the clicked view, and returns lj2.a after
 * acting. super(1) is passed alongside the one-argument invoke.
 */
class BackClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        // Back goes through the activity's back handling rather than popping the navigation stack
        // directly, which differs from the user-data screen's back handler.
        fragment.N0().onBackPressed();
        return lj2.a;
    }

    BackClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class MyDataClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        // Navigates by action id; the destination each id leads to is defined in the navigation
        // graph, not in this class.
        fragment.navigateTo(R.id.go_to_settings_userdata_home);
        return lj2.a;
    }

    MyDataClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class AccountClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_account_home);
        return lj2.a;
    }

    AccountClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class NotificationsClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_notifications);
        return lj2.a;
    }

    NotificationsClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class LinkClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_link);
        return lj2.a;
    }

    LinkClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class HelpClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_help_home);
        return lj2.a;
    }

    HelpClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}

class AppInfoClick extends v01 implements kk0 {
    private final SettingsHomeFragment fragment;

    @Override
    public Object invoke(Object view) {
        fragment.navigateTo(R.id.go_to_settings_app_info);
        return lj2.a;
    }

    AppInfoClick(SettingsHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
