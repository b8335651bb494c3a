/*
 * Uses HistoryViewModel.getSportActivity to build a map from strings to sets of strings out of
 * sport activities, measurements and sports.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.HistoryViewModel

internal class SportActivityGetter(private val viewModel: HistoryViewModel) :
    (Map<String, SportActivity>?, List<Measurement>, Map<String, Sport>?) -> Map<String, Set<String>> {
    override fun invoke(
        sportActivities: Map<String, SportActivity>?,
        measurements: List<Measurement>,
        sports: Map<String, Sport>?,
    ): Map<String, Set<String>> {
        // Both nullable maps are passed on unchanged, so the view model decides how null input is
        // handled.
        return viewModel.getSportActivity(sportActivities, measurements, sports)
    }

}
