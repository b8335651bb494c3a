/*
 * Serializable singleton route object with no fields to pass along.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object SelectGradYearRoute
