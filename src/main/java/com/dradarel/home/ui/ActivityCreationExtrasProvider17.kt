package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider17(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<CreationExtras> {
  /**
   * requireActivity throws if the fallback is needed while the fragment is detached.
   */
  override fun invoke(): CreationExtras {
    // Falls back to the activity's default extras when no producer is given
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
