/*
 * Copies the connection flag into the SDK view model's constant-on state: true turns it on, false
 * turns it off.
 */
package com.dradarel.android.ui.nav

import com.dorreria.DradaRelSdkViewModel

internal fun applyConnectionState(
    connectionState: Boolean,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    if (connectionState) {
        dradaRelViewModel.setConstantOnState(true)
    } else {
        dradaRelViewModel.setConstantOnState(false)
    }
}
