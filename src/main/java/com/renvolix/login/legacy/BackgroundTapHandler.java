/*
 * Stateless one-argument click action, shared through INSTANCE, that LoginFragment attaches to its
 * background image. It expects a View, hides the keyboard from it and returns the unit result.
 */
package com.renvolix.login.legacy;

import android.view.View;

import unnamed.ArityLambda;
import unnamed.Preconditions;
import unnamed.SingleArgFunction;
import unnamed.UnitResult;
import unnamed.ViewExtensions;

public final class BackgroundTapHandler extends ArityLambda implements SingleArgFunction {
   public static final BackgroundTapHandler INSTANCE = new BackgroundTapHandler();

   @Override
   public Object invoke(Object it) {
      Preconditions.checkNotNullParameter((View)it, "it");
      ViewExtensions.hideKeyboard((View)it);
      return UnitResult.INSTANCE;
   }

   public BackgroundTapHandler() {
      super(1);
   }
}
