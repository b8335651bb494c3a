package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single String parameter; null reaches setFirstName unchanged.
 */
internal class SetFirstNameReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setFirstName",
  "setFirstName(Ljava/lang/String;)V",
  0
),
  (String?) -> Unit {
  override fun invoke(p0: String?) {
    (receiver as PlayerViewModel).setFirstName(p0)
  }
}
