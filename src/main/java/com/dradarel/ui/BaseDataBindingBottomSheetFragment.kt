/*
 * Keeps a view binding alive only for the lifetime of the view. onCreateView inflates it through
 * getTypedBinding, and onDestroyView calls tearDown and then clears it. The class also gives
 * subclasses the activity-scoped DradaRelSdkViewModel and sets up the same expanded,
 * fit-to-content dialog.
 */
package com.dradarel.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorreria.DradaRelSdkViewModel

abstract class BaseDataBindingBottomSheetFragment<ViewBindingType : ViewBinding> :
    BaseBottomSheetFragment() {

    private var _binding: ViewBindingType? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding: ViewBindingType
        get() = requireNotNull(_binding)


    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance.
     */
    protected val dradaRelViewModel: DradaRelSdkViewModel by activityViewModels()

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
        _binding = getTypedBinding(
            inflater,
            container,
            savedInstanceState
        )

        return binding.root
    }

    override fun onDestroyView() {
        // tearDown runs before the binding is cleared, so subclasses can still reach their views
        // there.
        tearDown()
        _binding = null
        super.onDestroyView()
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
}
