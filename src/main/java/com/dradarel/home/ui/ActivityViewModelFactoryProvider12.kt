/*
 * Returns the host activity's default ViewModel factory each time it is invoked.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider12(
  private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
