/*
 * Turns heightPickerBottomSheet of one PlayerBottomSheetFragment into a no-argument function value
 * whose name and descriptor Kotlin reflection can read.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match heightPickerBottomSheet's no-argument, Unit-returning
 * signature.
 */
internal class PlayerHeightPickerSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "heightPickerBottomSheet",
  "heightPickerBottomSheet()V",
  0
),
  () -> Any? {
  /**
   * Invoking casts the stored target back to the fragment, so any other target throws here.
   */
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).heightPickerBottomSheet()
  }
}
