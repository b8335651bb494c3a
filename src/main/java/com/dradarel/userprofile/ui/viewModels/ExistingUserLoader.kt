/*
 * Feeds the repository's existing-user flow into an ExistingUserCollector, and load suspends while
 * that collection runs.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.repository.SignInRepository

class ExistingUserLoader(
    private val signInRepository: SignInRepository,
    private val viewModel: PlayerViewModel
) {
    suspend fun load() {
        signInRepository.getExistingUser().collect(ExistingUserCollector(viewModel))
    }
}
