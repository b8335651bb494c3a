/*
 * Collects a partners response flow and stores the parsed list on the view model. It falls back to
 * an empty PartnerApplicationList when the body is absent or Gson returns null.
 */
package com.dradarel.home.ui.viewModels

import com.google.gson.Gson
import com.dradarel.data.PartnerApplicationList
import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class PartnersCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<ResponseBody>> {
    override suspend fun emit(value: Result<ResponseBody>) {
        // string() reads the whole body, and an OkHttp body can be read only once.
        value.data?.string()?.let {
            viewModel.partners = Gson().fromJson(
                it,
                PartnerApplicationList::class.java,
            ) ?: PartnerApplicationList(listOf())
        } ?: run {
            viewModel.partners = PartnerApplicationList(
                listOf(),
            )
        }
    }
}
