/*
 * Returns the given activity's default ViewModel factory each time it is invoked, serving as a
 * factory producer.
 */
package com.renvolix.timeline.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityComponentProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
