package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match sportsBottomSheet's no-argument signature.
 */
internal class SportsSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "sportsBottomSheet",
  "sportsBottomSheet()V",
  0
),
  () -> Unit {
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).sportsBottomSheet()
  }
}
