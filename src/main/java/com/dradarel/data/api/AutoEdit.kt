/*
 * Immutable value holding an enabled flag and two whole-second clip lengths.
 */
package com.dradarel.data.api

data class AutoEdit(
    val enabled: Boolean,
    val clipSecondsBefore: Int,
    val clipSecondsAfter: Int,
)
