/*
 * Passes the given constant-on state straight to the SDK view model.
 */
package com.dradarel.android.ui.nav

import com.dorreria.DradaRelSdkViewModel

fun syncConstantOnState(model: DradaRelSdkViewModel, constantOnState: Boolean) {
    model.setConstantOnState(constantOnState)
}
