/*
 * Carries view models, actions, a nullable Context, a monthly String and navigation together;
 * oneTime is the only mutable field.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import com.dradarel.navigation.ToFlowNavigation

data class DradaRelPlusData(
    val dradaRelPlusViewModels: DradaRelPlusViewModelData,
    val dradaRelPlusActions: DradaRelPlusActions,
    val context: Context?,
    val monthly: String,
    val navi: ToFlowNavigation,
    var oneTime: Boolean
)
