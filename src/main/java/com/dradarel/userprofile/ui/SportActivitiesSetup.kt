/*
 * Binds the activity bottom sheet to its view model by launching two coroutines in the given
 * scope. The first follows user settings and, through the latest sport id, that sport's flow,
 * updating the sport name field, the selected sport and the composed list of filtered, name-sorted
 * activities. The second re-runs the sport-specific activity lookup for the selected sport
 * whenever the full activity list emits. Both keep collecting until the scope is cancelled.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.SessionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private class SportActivitiesSetup(
    private val fragment: ActivityBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // collectLatest cancels the inner sport collection when settings emit again, so a
            // stale sport's updates stop.
            fragment.viewModel.userSettings.collectLatest { userSettingsEntity ->
                userSettingsEntity?.let {
                    // Nothing happens for null settings or a null latest sport id.
                    it.latestSportId?.let { id ->
                        fragment.viewModel.getSportByIdFlow(id).collectLatest { sport ->
                            fragment.binding.sportName.setText(
                                sport?.name
                                    ?: fragment.viewModel.selectedSessionSport.value?.name
                            )
                            fragment.viewModel.getSpecificSportActivities(sport)
                            fragment.viewModel.setSelectedSessionSport(sport)
                            fragment.buildCompose(
                                fragment.filterInGamePracticeActivities(
                                    fragment.viewModel.selectedSportActivities.value,
                                    fragment.viewModel.userSettings.value?.sessionType
                                        ?: SessionType.Practice(),
                                    sport?.name ?: "",
                                    fragment.showPitchChartOnly(fragment.editMeasurement)
                                ).sortedWith(
                                    SportActivityNameComparator()
                                )
                            )
                        }
                    }
                }
            }
        }
        coroutineScope.launch {
            fragment.viewModel.sportActivities.collect {
                fragment.viewModel.getSpecificSportActivities(fragment.viewModel.selectedSessionSport.value)
            }
        }
    }
}
