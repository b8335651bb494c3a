/*
 * Contract for a level-picking screen that builds its options, toggles progress and navigates
 * onward.
 */
package com.dradarel.userprofile.domain.views

interface LevelView {

    fun buildLevelButtonGroup()

    fun buildLevelRadioButton(level: String)

    fun setProgressVisibility(visibility: Boolean)

    fun moveToSelectGradYear()

    fun moveToWelcomeUser()
}
