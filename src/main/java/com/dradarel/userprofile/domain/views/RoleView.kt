/*
 * Contract for a role-picking screen that builds the choices, reacts to checked ids and profile
 * updates, stores the chosen role, then moves on to sports.
 */
package com.dradarel.userprofile.domain.views

import com.dradarel.data.network.UserProfile

interface RoleView {

    fun buildRoleButtonGroup()
    fun handleSelectRoleButtonGroupCheckChanged(checkedId: Int)
    fun handleNextButtonEnabledChanged()
    fun setSelectedRole(role: String)
    fun moveToSelectSports()
    /**
     * Null while no profile has loaded yet.
     */
    fun handleUserProfileChanged(profile: UserProfile?)
}
