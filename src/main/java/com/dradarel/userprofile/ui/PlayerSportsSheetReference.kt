/*
 * Wraps sportsBottomSheet of one PlayerBottomSheetFragment as a no-argument function value,
 * carrying the name and descriptor that Kotlin reflection reads.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match sportsBottomSheet's no-argument signature.
 */
internal class PlayerSportsSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "sportsBottomSheet",
  "sportsBottomSheet()V",
  0
),
  () -> Any? {
  /**
   * The target passed in must be that fragment, or this cast throws when invoked.
   */
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).sportsBottomSheet()
  }
}
