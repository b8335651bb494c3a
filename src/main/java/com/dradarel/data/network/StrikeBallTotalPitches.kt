/*
 * Holds strike, ball and total pitch counts as one immutable value.
 */
package com.dradarel.data.network

data class StrikeBallTotalPitches(
  val strike: Int,
  val ball: Int,
  val totalPitches: Int
)
