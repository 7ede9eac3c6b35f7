/*
 * Zero-argument callable that LoginFragment passes to its view-model lazy as the store source.
 * Each invoke returns what ViewModelStores.fromActivity gives for the stored fragment.
 */
package com.renvolix.login.legacy;

import androidx.fragment.app.Fragment;

import unnamed.ArityLambda;
import unnamed.NoArgFunction;
import unnamed.ViewModelStores;

public final class ActivityViewModelStoreProvider extends ArityLambda implements NoArgFunction {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return ViewModelStores.fromActivity(this.fragment, "requireActivity().viewModelStore");
   }

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
