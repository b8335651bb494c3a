/*
 * Returns the host activity's ViewModelStore on each call, throwing if the fragment is not
 * attached.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider1(
  private val fragment: Fragment,
) : kotlin.jvm.functions.Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
