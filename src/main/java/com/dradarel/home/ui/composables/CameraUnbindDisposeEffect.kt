/*
 * Unbinds all CameraX use cases from the process-wide camera provider when a Compose disposable
 * effect ends, logging any failure instead of throwing.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CameraUnbindDisposeEffect(
    private val scope: DisposableEffectScope,
    private val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        scope.runCatching {
            // get() waits for the provider future to complete before unbinding.
            ProcessCameraProvider.getInstance(context).get().unbindAll()
        }.onFailure { error ->
            Log.e("CameraX", "Error unbinding camera on dispose", error)
        }
    }
}
