/*
 * Turns multi-pointer gestures into CameraX zoom by scaling the current zoom ratio with each
 * event's pinch factor, kept within the camera's limits.
 */
package com.dradarel.home.ui.composables

import androidx.camera.core.Camera
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

suspend fun AwaitPointerEventScope.detectZoom(cameraState: MutableState<Camera?>) {
    while (true) {
        val event = awaitPointerEvent()
        // Events with a single pointer pass through unconsumed.
        if (event.changes.size > 1) {
            val zoom = event.calculateZoom()
            if (zoom != 1f) {
                val camera = cameraState.value
                camera?.cameraInfo?.zoomState?.value?.apply {
                    val currentZoom = zoomRatio
                    camera.cameraControl.setZoomRatio(
                        (currentZoom * zoom).coerceIn(minZoomRatio, maxZoomRatio)
                    )
                }
            }
            // Every multi-touch change is consumed, even when no zoom applies or no camera is set.
            event.changes.forEach { change -> change.consume() }
        }
    }
}
