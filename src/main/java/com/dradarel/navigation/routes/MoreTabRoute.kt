/*
 * Serializable route object with no fields, carrying no arguments.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object MoreTabRoute
