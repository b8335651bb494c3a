/*
 * Collects partner authorization results and, on each successful one, has the view model reload
 * the partner list; other statuses are ignored.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// ─────────────────────────────────────────────────────────────
// PartnerAuthorizationCollector
// anonymous FlowCollector that listens for partner auth results.
// ─────────────────────────────────────────────────────────────

internal class PartnerAuthorizationCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<ResponseBody?>> {
    override suspend fun emit(value: Result<ResponseBody?>) {
        if (value.status == Result.Status.SUCCESS) {
            // Every successful emission triggers its own reload, so repeated successes mean
            // repeated reloads.
            viewModel.getPartners()
        }
    }
}
