/*
 * Holds the callback invoked with the partner application a user picks.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.PartnerApplicationEntity

data class DradaRelConnectActions(
    val partnerClick: (partnerApp: PartnerApplicationEntity) -> Unit,
)
