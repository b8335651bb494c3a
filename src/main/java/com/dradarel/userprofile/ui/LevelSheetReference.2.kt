package com.dradarel.userprofile.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the descriptor must match levelBottomSheet's no-argument signature.
 */
internal class LevelSheetReference(target: Any) : FunctionReferenceImpl(
  0,
  target,
  PlayerBottomSheetFragment::class.java,
  "levelBottomSheet",
  "levelBottomSheet()V",
  0
),
  () -> Unit {
  override fun invoke() {
    (receiver as PlayerBottomSheetFragment).levelBottomSheet()
  }
}
