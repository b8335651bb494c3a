package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.HomeNavigationFlow

/**
 * The first, second and third helpers differ only in name, and each writes whatever state it is
 * passed, so the caller alone decides which flag is meant.
 */
private fun firstFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setFirstFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun secondFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setSecondFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun thirdFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setThirdFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Raising writes true without checking the current value, so raising a flag that is already up
 * just writes true again.
 */
internal fun raiseFirstFlag(state: MutableState<Boolean>) {
    setFirstFlag(state, true)
}

internal fun raiseSecondFlag(state: MutableState<Boolean>) {
    setSecondFlag(state, true)
}

// Copies the draft's notes and title into the target model before creating the session.
internal fun createSessionFromDraft(model: SessionViewModel, draft: SessionViewModel, sessionType: String) {
    // Notes and title are read from the draft once, at call time, so later edits to the draft are
    // not carried into the model.
    model.setNotes(draft.notes.value)
    model.setTitle(draft.title.value)
    model.createSession(sessionType)
}

internal fun navigateToNotes(navigator: ComposeNavigator, flow: HomeNavigationFlow.Notes) {
    navigator.navigateToFlow(flow)
}

internal fun raiseThirdFlag(state: MutableState<Boolean>) {
    setThirdFlag(state, true)
}

internal fun navigateToHomeTab(navigator: ComposeNavigator, flow: HomeNavigationFlow.HomeTab) {
    navigator.navigateToFlow(flow)
}

internal fun clearFirstFlag(state: MutableState<Boolean>) {
    setFirstFlag(state, false)
}

internal fun clearSecondFlag(state: MutableState<Boolean>) {
    setSecondFlag(state, false)
}

internal fun clearThirdFlag(state: MutableState<Boolean>) {
    setThirdFlag(state, false)
}

/**
 * The measurement and its flag go in as one pair in a single state write, so readers never see a
 * new measurement beside the old flag.
 */
internal fun setSessionTabMeasurement(state: MutableState<Pair<Measurement, Boolean>>, pair: Pair<Measurement, Boolean>) {
    state.value = pair
}

private fun sessionTabFlag(state: State<Boolean>): Boolean = state.value

internal fun setSpeedCaptureMeasurement(state: MutableState<Pair<Measurement, Boolean>>, pair: Pair<Measurement, Boolean>) {
    state.value = pair
}

private fun speedCaptureFlag(state: State<Boolean>): Boolean = state.value

internal fun setSpeedListMeasurement(state: MutableState<Pair<Measurement, Boolean>>, pair: Pair<Measurement, Boolean>) {
    state.value = pair
}

private fun speedListFlag(state: State<Boolean>): Boolean = state.value

private fun historyActivities(state: State<Map<String, SportActivity>>): Map<String, SportActivity> = state.value

private fun historySports(state: State<Map<String, Sport>>): Map<String, Sport> = state.value

private fun historySession(state: State<HistorySession>): HistorySession = state.value

// Restores the saved activity setting when the history screen leaves composition.
internal fun DisposableEffectScope.restoreOnDispose(context: Context, saved: Int): DisposableEffectResult =
    onDispose {
        (context as? Activity)?.requestedOrientation = saved
    }

private fun newSessionSettings(state: State<SettingsEntity>): SettingsEntity = state.value
