/*
 * Hides the soft keyboard from a tapped view, used as click listener.
 */
package com.renvolix.login.ui

import android.view.View

import unnamed.hideKeyboard

internal object ViewSetupAction : (View) -> Unit {
    override fun invoke(view: View) {
        view.hideKeyboard()
    }
}
