/*
 * Supplies the factory for PrescriptorProgramListFragment's lazy view model: invoke returns what
 * ActivityViewModelFactories.requireFactory yields for the held fragment, each time it runs.
 */
package com.renvolix.prescriptor.ui;

import androidx.fragment.app.Fragment;

import unnamed.ActivityViewModelFactories;
import unnamed.KotlinLambda;
import unnamed.NoArgFunction;

public final class ViewModelFactoryProvider extends KotlinLambda implements NoArgFunction {
    public final Fragment $this_viewModelFactoryProvider;

    @Override
    public Object invoke() {
        return ActivityViewModelFactories.requireFactory(this.$this_viewModelFactoryProvider, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModelFactoryProvider = fragment;
    }
}
