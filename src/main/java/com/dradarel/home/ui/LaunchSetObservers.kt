package com.dradarel.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun DradaRelPlusIntro.launchSetObservers(scope: CoroutineScope) {
    scope.launch {
        // collectLatest cancels an unfinished UserSettingsHandler call when newer settings arrive.
        settingsViewModel.userSettings.collectLatest { settings ->
            UserSettingsHandler(this@launchSetObservers)(settings)
        }
    }
}
