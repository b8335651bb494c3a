/*
 * Holds a subclass's view binding for exactly the view's lifetime. onCreateView gets the binding
 * from the subclass's getTypedBinding and returns its root, and onDestroyView drops it so the
 * fragment does not keep a destroyed view alive. Subclasses only implement getTypedBinding and
 * read binding after that.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dradarel.ui.BaseFragment

/**
 * Base of the legacy profile-setup fragments whose view is a binding's root. The binding is
 * public, so the collectors and composables that fill these views from outside the fragment can
 * reach it.
 */
abstract class DataBindingFragment<ViewBindingType : ViewBinding> : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * IllegalStateException.
     */
    private var _binding: ViewBindingType? = null
    val binding: ViewBindingType
        get() = checkNotNull(_binding) { "Fragment $this has no view." }

    abstract fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBindingType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base sets up navigation and the Bluetooth adapter first.
        super.onCreateView(inflater, container, savedInstanceState)
        // getTypedBinding must inflate without attaching to container, since the root returned
        // here is attached by the fragment manager, and a view that already has a parent cannot be
        // added again.
        _binding = getTypedBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after tearDown, which the base runs, so teardown code can still reach the views.
        _binding = null
    }
}
