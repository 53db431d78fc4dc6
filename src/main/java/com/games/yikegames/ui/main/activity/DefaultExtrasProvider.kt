/*
 * Returns ViewModel creation extras from a zero-argument function built on an optional producer
 * and the activity.
 */
package com.games.yikegames.ui.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The producer's result is non-null, so the activity's default extras are used only when no
     * producer was passed.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
