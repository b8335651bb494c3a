/*
 * Contract for a settings screen that binds a non-null user profile.
 */
package com.dradarel.userprofile.domain.views

import com.dradarel.data.network.UserProfile

interface SettingsView {
    fun setUserProfileBinding(user: UserProfile)
}
