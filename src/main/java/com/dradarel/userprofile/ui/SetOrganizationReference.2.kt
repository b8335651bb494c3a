package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with a non-null String; the descriptor must match setOrganization's JVM signature.
 */
internal class SetOrganizationReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setOrganization",
  "setOrganization(Ljava/lang/String;)V",
  0
),
  (String) -> Unit {
  override fun invoke(p0: String) {
    (receiver as PlayerViewModel).setOrganization(p0)
  }
}
