/*
 * Forwards a NavigationFlow to ToFlowNavigation.navigateToFlow, so the navigation can be passed as
 * a one-argument function value.
 */
package com.dradarel.home.ui

import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.ToFlowNavigation

internal class NavigateToFlowAction(private val navigation: ToFlowNavigation) :
    (NavigationFlow) -> Unit {
    override fun invoke(flow: NavigationFlow) {
        navigation.navigateToFlow(flow = flow)
    }

}
