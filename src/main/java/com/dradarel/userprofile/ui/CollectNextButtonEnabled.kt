/*
 * Every nextButtonEnabled emission, whatever its value, invalidates the activity's options menu.
 */
package com.dradarel.userprofile.ui

internal suspend fun SelectSportFragment.collectNextButtonEnabled() {
    viewModel.nextButtonEnabled
        .collect { _ ->
            activity?.invalidateOptionsMenu()
        }
}
