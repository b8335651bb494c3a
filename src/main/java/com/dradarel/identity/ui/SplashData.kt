/*
 * Bundles the splash callbacks with the holder for the splash view model, so both pass as one
 * value.
 */
package com.dradarel.identity.ui

data class SplashData(
    val splashActions: SplashActions,
    val splashViewModelData: SplashViewModelData,
)
