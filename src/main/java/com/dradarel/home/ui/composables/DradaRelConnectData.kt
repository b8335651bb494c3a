/*
 * Bundles view models, action callbacks, a nullable Android context and a navigation object into
 * one value.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import com.dradarel.navigation.ToFlowNavigation

data class DradaRelConnectData(
    val dradaRelConnectViewModels: DradaRelConnectViewModelData,
    val dradaRelConnectActions: DradaRelConnectActions,
    val context: Context?,
    val navi: ToFlowNavigation,

    )
