/*
 * Supplies the host activity's default view-model factory, read again on each invocation.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerOne(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Throws if the fragment has no activity attached yet.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
