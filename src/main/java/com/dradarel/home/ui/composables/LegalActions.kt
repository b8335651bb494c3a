/*
 * Wraps one callback, popBackStack, which takes and returns nothing.
 */
package com.dradarel.home.ui.composables

data class LegalActions(
    val popBackStack: () -> Unit
)
