/*
 * Static factories, one per navigation id, each wrapping a single R.id value in a new
 * ActionOnlyNavDirections whose argument Bundle is empty. The returned object holds only an id:
 * NavController.navigate resolves it from the current destination at call time and throws
 * IllegalArgumentException when it cannot be reached from there. Several ids here are also
 * returned by BaseFlowDirections, SignInFlowDirections and UserProfileFlowDirections, so changing
 * an id in the graph affects every flow that wraps it.
 */
package com.dradarel.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Factories only; each returns an action carrying no arguments. Navigator hands on the data a
 * flow carries beside the action.
 */
class HomeFlowDirections private constructor() {
    companion object {
        fun actionGlobalHomeFlow(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_home_flow
        )

        /**
         * Returns the same id as SignInFlowDirections.actionGlobalSignInFlow.
         */
        fun actionGlobalSignInFlow(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_sign_in_flow
        )

        fun actionGlobalWelcomeLandingPage(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_welcome_landing_page
        )

        fun moveToPlayerManagement(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_player_management
        )

        fun moveToSessionTab(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_session_tab
        )

        fun moveToSpeedList(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_speed_list
        )

        fun moveToSpeedCapture(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_speed_capture
        )

        fun moveToNotes(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_notes
        )

        fun moveToVideoPlayer(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_video_player
        )

        /**
         * Wraps the same id as SignInFlowDirections.moveToSignIn.
         */
        fun moveToSignIn(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_sign_in
        )

        /**
         * The id is spelled with a capital T. UserProfileFlowDirections.moveToWelcomeLandingPage
         * returns the same id, so renaming the resource means updating both.
         */
        fun moveToWelcomeLandingPage(): NavDirections = ActionOnlyNavDirections(
            R.id.move_To_welcome_landing_page
        )

        /**
         * Distinct from moveToSpeedList: the two wrap different ids, so choose by the id the graph
         * defines on the source destination.
         */
        fun moveToSpeedListFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_speed_list_fragment
        )

        fun moveToHistorySpeedListFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_history_speed_list_fragment
        )

        /**
         * moveToSelectRole, moveToSelectHighSchoolYear and moveToEditProfile are repeated in
         * UserProfileFlowDirections with identical ids.
         */
        fun moveToSelectRole(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_role
        )

        fun moveToNewSession(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_new_session
        )

        fun moveToHomeTab(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_home_tab
        )

        fun moveToConnectRadar(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_connect_radar
        )

        fun moveToEnableBluetooth(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_enable_bluetooth
        )

        fun moveToEnableBluetoothPermission(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_enable_bluetooth_permission
        )

        fun moveToConfirmSmartCoach(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_confirm_smart_coach
        )

        fun moveToNewFlow(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_new_flow
        )

        fun moveToSelectHighSchoolYear(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_select_high_school_year
        )

        fun moveToEditProfile(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_edit_profile
        )

        fun moveToUpdateSession(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_update_session
        )

        fun moveToMoreTab(): NavDirections = ActionOnlyNavDirections(
                R.id.move_to_more_tab
        )

        fun moveToSettings(): NavDirections = ActionOnlyNavDirections(
                R.id.move_to_settings
        )

        fun moveToEmployeeSettings(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_employee_settings
    )

        /**
         * navigationHistory and navigationMoreTab duplicate BaseFlowDirections; navigationHome
         * exists only here.
         */
        fun navigationHistory(): NavDirections = ActionOnlyNavDirections(
            R.id.navigation_history
        )

        fun navigationMoreTab(): NavDirections = ActionOnlyNavDirections(
            R.id.navigation_more_tab
        )

        fun navigationHome(): NavDirections = ActionOnlyNavDirections(
            R.id.navigation_home
        )

        fun moveToLegal(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_legal
        )

        fun moveToAccount(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_account
        )

        /**
         * In these two factories the method names do not match the names of the ids they wrap, so
         * search the graph by the id, not the method name, when tracing where they lead.
         */
        fun moveToDradaRelConnectIntro(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_pocket_radar_connect_intro
        )

        fun moveToDradaRelConnect(): NavDirections = ActionOnlyNavDirections(
            R.id.move_to_pocket_radar_connect
        )
    }
}
