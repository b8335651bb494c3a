/*
 * Pairs the landing-page callbacks with the landing-page view model holder as one value.
 */
package com.dradarel.identity.ui

data class LandingPageData(
    val landingPageActions: LandingPageActions,
    val landingPageViewModelData: LandingPageViewModelData,
) {
}
