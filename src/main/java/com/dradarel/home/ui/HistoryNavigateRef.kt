/*
 * Exposes navigateToFlow on the given navigator as a plain function that takes the target flow.
 */
package com.dradarel.home.ui

import com.dradarel.navigation.NavigationFlow
import com.dradarel.navigation.ToFlowNavigation

class HistoryNavigateRef(private val receiver:ToFlowNavigation):(NavigationFlow)-> Unit {
    override fun invoke(p1: NavigationFlow) = receiver.navigateToFlow(p1)
}
