/*
 * Splits each emitted list of sessions into one player's in-game and practice measurements, using
 * each session's stored context, and publishes both lists, the raw sessions and a loaded flag on
 * the view model. Every emission rebuilds the lists from scratch and overwrites earlier values.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.SessionType
import com.dradarel.data.SessionWithMeasurements
import com.dradarel.data.network.Measurement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * FlowCollector used by getSessionsAndSplitByContextForPlayer.
 * Splits sessions into practice and in-game measurement lists and
 * updates _practiceMeasurements, _inGameMeasurements, _playerSessions,
 * and _playerSessionsLoaded.
 */
internal class SessionsSplitCollector(
    private val scope: CoroutineScope,
    private val model: PlayerViewModel,
    private val playerId: String,
) : FlowCollector<List<SessionWithMeasurements>> {
    override suspend fun emit(value: List<SessionWithMeasurements>) {
        // After the scope is cancelled, emissions are dropped and the model keeps its old values.
        if (!scope.isActive) return
        val practiceList = mutableListOf<Measurement>()
        val inGameList = mutableListOf<Measurement>()
        // Keeps only this player's measurements that are not pending deletion.
        value.forEach { it: SessionWithMeasurements ->
            val measurements = it.measurement.filter { m ->
                m.playerId == playerId && !m.deletePending
            }
            val sessionTypeEnum = SessionType.fromStored(it.session.context)
            when(sessionTypeEnum) {
                is SessionType.InGame -> {
                    inGameList.addAll(measurements)
                }
                is SessionType.Practice -> {
                    practiceList.addAll(measurements)
                }
            }
        }
        model._practiceMeasurements.value = practiceList
        model._inGameMeasurements.value = inGameList
        model._playerSessions.value = value
        // Set last, after the lists and sessions.
        model._playerSessionsLoaded.value = true
    }
}
