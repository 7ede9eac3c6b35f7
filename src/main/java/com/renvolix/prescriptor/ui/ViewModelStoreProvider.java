/*
 * Supplies the ViewModelStore for PrescriptorProgramListFragment's lazy view model: invoke returns
 * what ActivityViewModelStores.requireViewModelStore yields for the held fragment, on every call.
 */
package com.renvolix.prescriptor.ui;

import androidx.fragment.app.Fragment;

import unnamed.ActivityViewModelStores;
import unnamed.KotlinLambda;
import unnamed.NoArgFunction;

public final class ViewModelStoreProvider extends KotlinLambda implements NoArgFunction {
    public final Fragment $this_viewModelStoreProvider;

    @Override
    public Object invoke() {
        return ActivityViewModelStores.requireViewModelStore(this.$this_viewModelStoreProvider, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModelStoreProvider = fragment;
    }
}
