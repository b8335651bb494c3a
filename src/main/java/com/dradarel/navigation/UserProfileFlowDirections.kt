/*
 * Static factories for the profile-setup ids, each a new argument-free ActionOnlyNavDirections
 * that NavController.navigate resolves from the current destination.
 */
package com.dradarel.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class UserProfileFlowDirections private constructor() {
    companion object {
        fun moveToSelectRole(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_role
        )

        /**
         * Same capital-T id as HomeFlowDirections.moveToWelcomeLandingPage.
         */
        fun moveToWelcomeLandingPage(): NavDirections = ActionOnlyNavDirections(
            R.id.move_To_welcome_landing_page
        )

        fun moveToSelectSport(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_sport
        )

        fun moveToSelectLevel(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_level
        )

        /**
         * Same id as SignInFlowDirections.moveToHomePage.
         */
        fun moveToHomePage(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_home_page
        )

        /**
         * moveToSelectHighSchoolYear and moveToEditProfile wrap the same ids as their
         * HomeFlowDirections namesakes.
         */
        fun moveToSelectHighSchoolYear(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_high_school_year
        )

        fun moveToEditProfile(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_edit_profile
        )
    }
}
