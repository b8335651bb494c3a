/*
 * Wraps genderBottomSheet of one PlayerBottomSheetFragment as a no-argument function value,
 * carrying the name and descriptor that Kotlin reflection reads.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match genderBottomSheet's no-argument signature.
 */
internal class PlayerGenderSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "genderBottomSheet",
  "genderBottomSheet()V",
  0
),
  () -> Any? {
  /**
   * The stored target must be that fragment, or this cast throws when invoked.
   */
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).genderBottomSheet()
  }
}
