/*
 * Serializable singleton key with no arguments, so every instance is identical.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object UserProfileGraph
