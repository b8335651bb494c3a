/*
 * Parses a features response body as JSON into a FeaturesList and, if that yields an object,
 * stores it for the held user via the view model's repository.
 */
package com.dradarel.home.ui.viewModels

import com.google.gson.Gson
import com.dradarel.data.FeaturesList
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import okhttp3.ResponseBody

// ─────────────────────────────────────────────────────────────
// FeaturesUpdateHandler
// called inside the lambda in checkUserFeatures() after the remote call resolves.
// ─────────────────────────────────────────────────────────────

internal class FeaturesUpdateHandler(
    private val viewModel: HomeViewModel,
    private val user: User
) {
    suspend operator fun invoke(result: Result<ResponseBody>) {
        // string() consumes the body; a missing body yields null here.
        val jsonString = result.data?.string()
        val gson = Gson()
        val features = gson.fromJson(jsonString, FeaturesList::class.java)
        // Gson gives null for null input, so no body means no update.
        if (features != null) {
            viewModel.deviceAndSettingsRepository.updateFeatures(
                userId = user.userId,
                features = features
            )
        }
    }
}
