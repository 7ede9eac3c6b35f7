/*
 * Web view screen that loads the password-recovery page in loadContent and, on close, navigates up
 * from this fragment's navigation controller.
 */
package com.renvolix.login.legacy;

import unnamed.BaseWebViewFragment;
import unnamed.NavigationHelper;

public final class RecoverPasswordWebViewFragment extends BaseWebViewFragment {

    @Override
    public void close() {
        NavigationHelper.findNavController(this).navigateUp();
    }

    @Override
    public void loadContent() {
        BaseWebViewFragment.loadUrl(this, "https://auth.gym-portal.example/account/recovery", null, 2, null);
    }
}
