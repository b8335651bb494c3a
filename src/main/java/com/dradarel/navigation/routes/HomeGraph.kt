/*
 * Serializable singleton with no fields, so it encodes without arguments.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object HomeGraph
