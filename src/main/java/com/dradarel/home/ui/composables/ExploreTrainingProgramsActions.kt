/*
 * Wraps one popBackStack callback so screens receive back navigation as a lambda.
 */
package com.dradarel.home.ui.composables

data class ExploreTrainingProgramsActions(
    val popBackStack: () -> Unit,
)
