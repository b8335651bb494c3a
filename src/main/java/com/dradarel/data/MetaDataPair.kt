/*
 * Holds a display text and a value, and either may be null.
 */
package com.dradarel.data

data class MetaDataPair(
    val display: String?,
    val value: String?
)
