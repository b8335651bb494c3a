package com.dradarel.home.ui.composables

import android.content.Context

/**
 * A data class that encapsulates account-related data and actions.
 *
 * @property accountViewModels The collection of view models related to the account.
 * @property accountActions The collection of account-related actions.
 * @property context The context in which the account is being used.
 */
data class AccountData(
    val accountViewModels: AccountViewModelData,
    val accountActions: AccountActions,
    val context: Context?
)
