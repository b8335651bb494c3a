/*
 * Wraps ToFlowNavigation.navigateToFlow as a one-argument function, so a callback can hand a
 * NavigationFlow straight to navigation.
 */
package com.dradarel.home.ui

import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.ToFlowNavigation

internal class NavigateToFlowFunction(
    private val receiver: ToFlowNavigation
) : Function1<@ParameterName(
    name = "flow"
) NavigationFlow, Unit> {
    override fun invoke(flow: @ParameterName(
        name = "flow"
    ) NavigationFlow): Unit {
        return receiver.navigateToFlow(flow)
    }
}
