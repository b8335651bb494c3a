/*
 * Each playerUserProfile emission is passed straight to setProgressVisibility.
 */
package com.dradarel.userprofile.ui

internal suspend fun SelectSportFragment.collectPlayerUserProfile() {
    viewModel.playerUserProfile
        .collect {
            setProgressVisibility(it)
        }
}
