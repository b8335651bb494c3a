package com.dradarel.home.ui

/** Observes [VideoRecorderViewModel.getUser] and loads settings for that user. */
internal class CurrentUserCollector(private val fragment: BaseMeasurementCaptureComposeFragment) {

    /** Suspends on [VideoRecorderViewModel.getUser]; settings are requested when a user is present; runs until cancelled. */
    public suspend fun start() {
        // A null user requests nothing; settings are only fetched once a non-null user emits.
        fragment.videoRecorderViewModel.user.collect { user ->
            user?.let {
                fragment.settingsViewModel.getSettingsForUser(it.userId)
            }
        }
    }
}
