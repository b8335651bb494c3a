/*
 * Exposes seasonBottomSheet of one PlayerBottomSheetFragment as a no-argument function value, with
 * the name and descriptor Kotlin reflection reads.
 */
package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match seasonBottomSheet's no-argument signature.
 */
internal class PlayerSeasonSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "seasonBottomSheet",
  "seasonBottomSheet()V",
  0
),
  () -> Any? {
  /**
   * A target that is not that fragment fails this cast at call time.
   */
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).seasonBottomSheet()
  }
}
