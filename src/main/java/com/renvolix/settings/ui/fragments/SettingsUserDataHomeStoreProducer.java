/*
 * Returns, when invoked, the view-model store of the activity that hosts the held fragment.
 * SettingsUserDataHomeFragment pairs it with the factory producer for its lazy view model.
 */
package com.renvolix.settings.ui.fragments;

import androidx.fragment.app.Fragment;

import unnamed.FragmentViewModelStoreKt;
import unnamed.ik0;
import unnamed.v01;

public final class SettingsUserDataHomeStoreProducer extends v01 implements ik0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentViewModelStoreKt.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public SettingsUserDataHomeStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
