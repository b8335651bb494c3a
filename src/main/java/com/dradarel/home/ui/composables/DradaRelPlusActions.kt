/*
 * Groups five callbacks into one value: two build text from a MutableState<String>, and buyPressed
 * takes a oneTime String.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState

data class DradaRelPlusActions(
    val updateUserSettingsDatabase: () -> Unit,
    val getSeasonText: (activity: MutableState<String>) -> String,
    val getPriceText: (activity: MutableState<String>) -> String,
    val buyPressed: (oneTime: String) -> Unit,
    val purchaseDradaRelConnect: () -> Unit
)
