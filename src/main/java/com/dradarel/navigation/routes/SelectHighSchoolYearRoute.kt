/*
 * Serializable route that requires one non-null string, userProfileJson, on every construction.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class SelectHighSchoolYearRoute(val userProfileJson: String)
