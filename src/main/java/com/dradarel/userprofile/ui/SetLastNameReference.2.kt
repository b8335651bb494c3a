package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single String parameter; null reaches setLastName unchanged.
 */
internal class SetLastNameReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setLastName",
  "setLastName(Ljava/lang/String;)V",
  0
),
  (String?) -> Unit {
  override fun invoke(p0: String?) {
    (receiver as PlayerViewModel).setLastName(p0)
  }
}
