package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with a non-null String; the descriptor must match setTeam's signature.
 */
internal class SetTeamReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setTeam",
  "setTeam(Ljava/lang/String;)V",
  0
),
  (String) -> Unit {
  override fun invoke(p0: String) {
    (receiver as PlayerViewModel).setTeam(p0)
  }
}
