/*
 * Serves as the factory producer of the fragment's ViewModelLazy: invoke fetches the factory
 * through ViewModelFactoryAccess for the held fragment when the view model is first needed.
 */
package com.renvolix.prescriptor.ui;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelFactoryAccess;

public final class ViewFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelFactoryAccess.get(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
