/*
 * Returns the given activity's ViewModelStore on each call, serving as the store producer for
 * ViewModelLazy.
 */
package com.renvolix.timeline.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
