package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1; unlike the name setters, the String here is non-null.
 */
internal class SetWeightReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setWeight",
  "setWeight(Ljava/lang/String;)V",
  0
),
  (String) -> Unit {
  override fun invoke(p0: String) {
    (receiver as PlayerViewModel).setWeight(p0)
  }
}
