package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider14(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<CreationExtras> {
  /**
   * A supplied producer fully replaces the activity defaults, and the two are never merged.
   */
  override fun invoke(): CreationExtras {
    // Falls back to the activity's default extras when no producer is given
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
