/*
 * A bound function reference to a PlayerBottomSheetFragment's birthdateBottomSheet. Invoking it
 * casts the bound receiver and opens the birth-date sheet.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match birthdateBottomSheet's no-argument, Unit-returning
 * signature.
 */
internal class PlayerBirthdateSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "birthdateBottomSheet",
  "birthdateBottomSheet()V",
  0
),
  () -> Any? {
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).birthdateBottomSheet()
  }
}
