/*
 * Static factories for the sign-in flow's navigation ids, each returning a new
 * ActionOnlyNavDirections with no arguments. Which destination an id reaches depends on the graph
 * held by the current NavController, and an id that cannot be reached from the current destination
 * makes navigate throw.
 */
package com.dradarel.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SignInFlowDirections private constructor() {
    companion object {
        fun moveToLandingPage(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_landing_page
        )

        /**
         * Wraps the same id as HomeFlowDirections.moveToSignIn.
         */
        fun moveToSignIn(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_sign_in
        )

        /**
         * The id is spelled with a capital T, unlike the other ids here.
         */
        fun moveToForgotPassword(): NavDirections = ActionOnlyNavDirections(
            R.id.move_To_forgot_password
        )

        fun moveToConfirmEmailForgotPassword(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_confirm_email_forgot_password
        )

        fun moveToConfirmEmailSignUp(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_confirm_email_sign_up
        )

        fun moveToCreatePassword(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_create_password
        )

        fun moveToConfirmPassword(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_confirm_password
        )

        fun moveToSignUp(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_sign_up
        )

        fun moveToConfirmSignUp(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_confirm_sign_up
        )

        /**
         * Same id as UserProfileFlowDirections.moveToHomePage.
         */
        fun moveToHomePage(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_home_page
        )

        /**
         * Also returned by HomeFlowDirections.actionGlobalSignInFlow.
         */
        fun actionGlobalSignInFlow(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_sign_in_flow
        )
    }
}
