/*
 * Bundles four callbacks: back navigation, a dialog, a phone intent and an email intent.
 */
package com.dradarel.home.ui.composables

data class CustomerSupportActions(
    val popBackStack: () -> Boolean,
    val dialog: () -> Unit,
    val phoneIntent: () -> Unit,
    val emailIntent: () -> Unit,
)
