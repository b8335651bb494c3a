/*
 * Extends BaseView with sport, role and level callbacks whose default bodies do nothing.
 */
package com.dradarel.userprofile.domain.views

import com.dradarel.domain.views.BaseView

interface UserProfileView: BaseView{

    fun getSport(sport: String) {}

    fun getRole(role: String) {}

    fun getLevel(level: String) {}
}
