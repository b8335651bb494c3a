/*
 * A serializable singleton with no fields; its type alone serves as this route's key.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object WelcomeLandingPageRoute
