/*
 * Mirrors video recorder state onto the fragment's views by launching one collector per flow in
 * the receiver scope, so cancelling that scope stops them all. Each collector reads
 * fragment.binding whenever a value arrives, so the binding must stay valid while the scope is
 * active.
 */
package com.dradarel.home.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts observers that mirror video recorder fragment state to its views.
 */
fun CoroutineScope.observeVideoRecorder(fragment: VideoRecorderFragment) {
    launch { videoRecorderObserver1(fragment) }
    launch { videoRecorderObserver2(fragment) }
    launch { videoRecorderObserver3(fragment) }
    launch { videoRecorderObserver4(fragment) }
    launch {
        fragment.sessionViewModel.currentHistorySession.collect(HistorySessionCollector(fragment))
    }
    launch {
        fragment.videoRecorderViewModel.videoPermissionsEnabled.collect { enabled ->
            if (enabled == 0) {
                fragment.binding.permissionsOverlay.permissionsDenied.visibility = GONE
            } else {
                fragment.binding.permissionsOverlay.permissionsDenied.visibility = VISIBLE
            }
        }
    }
    launch {
        fragment.videoRecorderViewModel.audioPermissionsEnabled.collect {
            // The emitted value is ignored; every emission reruns setPermissionCompose.
            fragment.setPermissionCompose()
        }
    }
    launch {
        fragment.videoRecorderViewModel.initials.collect {
            fragment.binding.userNameButtonOverlay.text = it
        }
    }
    launch {
        fragment.videoRecorderViewModel.currentTab.collect {
            // Tab 2 needs the camera; start it once if no capture use case exists yet
            if (it == 2 && fragment.videoRecorderViewModel.imageCapture.value == null) {
                // With no attached activity the start is skipped; a later tab 2 emission retries
                // while imageCapture is still null.
                fragment.activity?.let { activity -> fragment.startCameraOrRequestPermissions(activity) }
            }
        }
    }
}
