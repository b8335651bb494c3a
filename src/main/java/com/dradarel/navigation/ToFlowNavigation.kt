package com.dradarel.navigation

/**
 * NavigationFlow is open, not sealed, so implementations need an else branch.
 */
interface ToFlowNavigation {

    //flow: the destination to navigate to from the current screen
    fun navigateToFlow(flow: NavigationFlow)

    //Check if there is any back stack to go back or not
    fun popBackStack(): Boolean
}
