/*
 * Result for a Compose DisposableEffect whose dispose unregisters the stored observer from the
 * lifecycle owner.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposableAlt(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Called on disposal of the effect.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
