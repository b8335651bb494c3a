/*
 * Holds a start and end integer with a count and display label.
 */
package com.dradarel.ui

data class EvBucket(val start: Int, val end: Int, val count: Int, val label: String)
