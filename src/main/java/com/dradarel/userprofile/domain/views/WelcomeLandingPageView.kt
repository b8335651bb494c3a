/*
 * Contract for a welcome screen that navigates to smart-coach confirmation or home.
 */
package com.dradarel.userprofile.domain.views

interface WelcomeLandingPageView {
    fun moveToConfirmSmartCoach()

    fun moveToHomeTab()
}
