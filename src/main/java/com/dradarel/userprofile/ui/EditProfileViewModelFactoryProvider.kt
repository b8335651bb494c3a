/*
 * Yields the host activity's default ViewModel factory; requireActivity throws if this is called
 * before the fragment is attached.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditProfileViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory{
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
