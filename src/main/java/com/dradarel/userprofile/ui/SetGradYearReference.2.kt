package com.dradarel.userprofile.ui

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1; the grad year arrives as a nullable String and is passed through unparsed.
 */
internal class SetGradYearReference(target: Any) : FunctionReferenceImpl(
  1,
  target,
  PlayerViewModel::class.java,
  "setGradYear",
  "setGradYear(Ljava/lang/String;)V",
  0
),
  (String?) -> Unit {
  override fun invoke(p0: String?) {
    (receiver as PlayerViewModel).setGradYear(p0)
  }
}
