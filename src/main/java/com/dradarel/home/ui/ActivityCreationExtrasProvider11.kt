package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider11(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<CreationExtras> {
  /**
   * The activity is touched only when extrasProducer is null, and then the fragment must be
   * attached.
   */
  override fun invoke(): CreationExtras {
    // Falls back to the activity's default extras when no producer is given
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
