/*
 * Collects partner deauthorization results; each successful one makes the view model reload the
 * partner list, and other statuses do nothing.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// ─────────────────────────────────────────────────────────────
// PartnerDeauthorizationCollector
// anonymous FlowCollector that listens for partner de-auth results.
// ─────────────────────────────────────────────────────────────

internal class PartnerDeauthorizationCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<ResponseBody?>> {
    override suspend fun emit(value: Result<ResponseBody?>) {
        if (value.status == Result.Status.SUCCESS) {
            // Every successful emission triggers its own reload; there is no deduplication.
            viewModel.getPartners()
        }
    }
}
