/*
 * Wraps HomeViewModel.deleteAccount as a no-argument function that DeleteAccountRowContent hands
 * to fragment.dialog.
 */
package com.dradarel.home.ui

import com.dradarel.home.ui.viewModels.HomeViewModel

class DeleteAccountAction(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() = homeViewModel.deleteAccount()
}
