package com.dradarel.userprofile.ui

import com.dradarel.data.network.Sport

/**
 * Collects the player's sports.
 *
 * - When the cached sports are null or empty, they are replaced with the incoming list
 *   and the compose content is built.
 * - `buildCompose()` is then called for every emission.
 */
internal suspend fun SelectSportFragment.collectSports() {
    playerViewModel.sports
        .collect { flowValue ->
            val currentSports: List<Sport>? = this.sports
            // Only the first non-empty list is cached; later emissions never replace this.sports.
            if (currentSports.isNullOrEmpty()) {
                this.sports = flowValue
                playerViewModel.sports
                // On that first emission buildCompose runs twice.
                buildCompose()
            }
            buildCompose()
        }
}
