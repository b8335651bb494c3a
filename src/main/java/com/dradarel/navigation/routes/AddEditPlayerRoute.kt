/*
 * Defines a serializable route whose only serialized field is the isNewPlayer flag.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class AddEditPlayerRoute(
    val isNewPlayer:Boolean
    )
