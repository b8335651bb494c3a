/*
 * Forwards flow changes to Navigator and pops its controller directly, without the previous-entry
 * step the activities take.
 */
package com.dradarel.navigation

import javax.inject.Inject

class ToFlowNavigationImpl @Inject constructor(
    val navigator: Navigator
) : ToFlowNavigation {
    override fun navigateToFlow(flow: NavigationFlow) {
        navigator.navigateToFlow(flow)
    }

    override fun popBackStack(): Boolean {
        return navigator.navController.popBackStack()
    }
}
