/*
 * Wraps positionBottomSheet of one PlayerBottomSheetFragment as a no-argument function value,
 * carrying the name and descriptor that Kotlin reflection reads.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match positionBottomSheet's no-argument, Unit-returning
 * signature.
 */
internal class PlayerPositionSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "positionBottomSheet",
  "positionBottomSheet()V",
  0
),
  () -> Any? {
  /**
   * The target passed in must be that fragment, or this cast throws when invoked.
   */
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).positionBottomSheet()
  }
}
