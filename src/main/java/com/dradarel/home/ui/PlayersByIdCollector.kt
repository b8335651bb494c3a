package com.dradarel.home.ui

/** Collects [HistoryViewModel.getPlayersById] without acting on the emitted values. */
internal class PlayersByIdCollector(private val fragment: BaseMeasurementCaptureComposeFragment) {

    /** Suspends on [HistoryViewModel.getPlayersById] emissions; runs until cancelled. */
    public suspend fun start() {
        // The empty lambda subscribes to the flow but discards every emitted value.
        fragment.historyViewModel.playersById.collect { }
    }
}
