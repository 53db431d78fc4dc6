/*
 * Exposes the activity's ViewModelStore as a function object, reading the property each time it is
 * invoked.
 */
package com.games.yikegames.ui.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
