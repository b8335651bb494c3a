/*
 * Contract for picking a graduation year: report validity, commit it, move on.
 */
package com.dradarel.userprofile.domain.views

interface SelectHighSchoolYearView {
    fun handleGradYearChanged(valid: Boolean)
    fun commitGradYear(year: Int)
    fun moveToWelcomeUser()
}
