/*
 * Serializable singleton route with no fields and no arguments.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object LegalRoute
