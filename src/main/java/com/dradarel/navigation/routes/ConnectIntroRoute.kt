/*
 * Field-less serializable object; its single instance encodes without any payload data.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ConnectIntroRoute
