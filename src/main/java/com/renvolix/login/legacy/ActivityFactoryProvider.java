/*
 * Zero-argument callable that LoginFragment passes to its view-model lazy. Each invoke hands the
 * stored fragment to ViewModelFactories.fromActivity and returns the result.
 */
package com.renvolix.login.legacy;

import androidx.fragment.app.Fragment;

import unnamed.ArityLambda;
import unnamed.NoArgFunction;
import unnamed.ViewModelFactories;

public final class ActivityFactoryProvider extends ArityLambda implements NoArgFunction {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      return ViewModelFactories.fromActivity(this.fragment, "requireActivity().defaultViewModelProviderFactory");
   }

   public ActivityFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
