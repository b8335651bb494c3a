package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match seasonBottomSheet's no-argument signature.
 */
internal class SeasonSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "seasonBottomSheet",
  "seasonBottomSheet()V",
  0
),
  () -> Unit {
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).seasonBottomSheet()
  }
}
