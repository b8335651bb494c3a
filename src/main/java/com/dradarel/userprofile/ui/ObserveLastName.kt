package com.dradarel.userprofile.ui

/**
 * Suspends until lastName completes or the calling coroutine is cancelled.
 */
internal suspend fun observeLastName(fragment: EditProfileBottomSheetFragment) {
    fragment.viewModel.lastName.collect(LastNameCollector(fragment))
}
