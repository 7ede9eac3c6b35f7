/*
 * Returns, when invoked, the default view-model factory of the activity that hosts the held
 * fragment. SettingsHomeFragment passes it, with the matching store producer, into its lazy
 * view-model holder.
 */
package com.renvolix.settings.ui.fragments;

import androidx.fragment.app.Fragment;

import unnamed.FragmentFactoryKt;
import unnamed.ik0;
import unnamed.v01;

public final class SettingsHomeFactoryProducer extends v01 implements ik0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentFactoryKt.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public SettingsHomeFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
