/*
 * Serves as the store producer of the fragment's ViewModelLazy: invoke fetches the view model
 * store through ViewModelStoreAccess for the held fragment when the view model is first needed.
 */
package com.renvolix.prescriptor.ui;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelStoreAccess;

public final class ViewStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreAccess.get(this.fragment, "requireActivity().viewModelStore");
    }

    public ViewStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
