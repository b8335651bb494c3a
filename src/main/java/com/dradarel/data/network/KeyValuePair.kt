package com.dradarel.data.network

/**
 * A key and its display value, e.g. an activity identifier and its sport label.
 */
data class KeyValuePair(
  val key: String,
  val value: String
)
