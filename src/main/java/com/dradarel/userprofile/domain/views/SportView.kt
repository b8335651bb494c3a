/*
 * Contract for a sport-picking screen with progress display and onward navigation.
 */
package com.dradarel.userprofile.domain.views

interface SportView {

    fun buildSportsButtonGroup()
    fun setProgressVisibility(visibility: Boolean)
    fun moveToSelectLevel()
}
