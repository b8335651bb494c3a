/*
 * Holds the LandingPageViewModel, which LandingPageData pairs with LandingPageActions.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.LandingPageViewModel

data class LandingPageViewModelData(
    val landingPageViewModel: LandingPageViewModel
) {
}
