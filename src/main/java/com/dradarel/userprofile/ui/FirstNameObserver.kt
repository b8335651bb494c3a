/*
 * Feeds the view model's firstName flow into a FirstNameCollector, suspending for as long as the
 * flow keeps emitting.
 */
package com.dradarel.userprofile.ui

internal class FirstNameObserver(
    private val fragment: EditProfileBottomSheetFragment
) {
    suspend fun observe() {
        fragment.viewModel.firstName.collect(FirstNameCollector(fragment))
    }
}
