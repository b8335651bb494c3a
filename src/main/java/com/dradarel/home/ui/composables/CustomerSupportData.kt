/*
 * Groups the support callbacks with a Syncer and an app version string.
 */
package com.dradarel.home.ui.composables

import com.dradarel.workers.Syncer

data class CustomerSupportData(
    val actions: CustomerSupportActions,
    val syncer: Syncer,
    val appVersion: String,
)
