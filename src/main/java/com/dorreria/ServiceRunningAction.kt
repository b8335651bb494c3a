/*
 * When the service is reported running, starts the view model's observers and its signed-in check,
 * and a false value is ignored.
 */
package com.dorreria

internal class ServiceRunningAction(private val viewModel: DradaRelSdkViewModel) {
    suspend operator fun invoke(it: Boolean) {
        if (it) {
            with(viewModel) {
                observePowerStatus()
                observeUnit()
                observeLatestMacAddress()
                observeAvailableSCs()
                observeBroadcastMessage()
                userSignedIn()
            }
        }
    }
}
