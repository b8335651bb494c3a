package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel

/**
 * A data class that encapsulates the view models related to the account.
 *
 * @property homeViewModel The home view model.
 * @property signOutViewModel The sign out view model.
 */
data class AccountViewModelData(
    val homeViewModel: HomeViewModel,
    val signOutViewModel: SignOutViewModel
)
