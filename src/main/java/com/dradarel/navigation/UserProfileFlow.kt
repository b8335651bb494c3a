/*
 * Defines the profile-setup destinations. Navigator maps each to a UserProfileFlowDirections
 * action without a bundle, so no map field is forwarded.
 */
package com.dradarel.navigation

import android.os.Parcelable

class UserProfileFlow: NavigationFlow() {
    object WelcomeUser : NavigationFlow()
    object SelectRole : NavigationFlow()
    class SelectLevel(val map: Parcelable) : NavigationFlow()
    class SelectSport(val map: Parcelable) : NavigationFlow()
    class SelectHighSchoolYearFragment(val map: Parcelable) : NavigationFlow()

}
