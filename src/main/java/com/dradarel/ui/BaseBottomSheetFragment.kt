/*
 * Makes every bottom sheet open fully expanded and only as tall as its content, and runs the
 * subclass's setup once its view exists. It also offers shared helpers for returning to the home
 * tab, checking a graduation year and listing player levels.
 */
package com.dradarel.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.utils.ValidationUtils

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Empty by default; BaseDataBindingBottomSheetFragment calls it from onDestroyView before it
     * drops its binding.
     */
    open fun tearDown() {}

    abstract fun setup()

    fun moveToHomePage() {
        // Does nothing if the fragment is not attached to an activity. The host activity must
        // implement ToFlowNavigation, or the cast throws.
        activity?.let {
            (it as ToFlowNavigation).navigateToFlow(HomeNavigationFlow.HomeTab)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view is created, so subclasses can reach their views inside setup.
        setup()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens at once at its full content height instead of stopping at the
            // collapsed peek height.
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    fun isValidGradYear(text: String): Boolean =
            ValidationUtils.validGradYear(text)

    companion object {
        // One list object is shared by every subclass, and because it is mutable, a change made
        // through any of them is seen by all.
        val GENERIC_LEVELS_LIST = mutableListOf(
            "Professional",
            "Amateur",
            "Recreational",
            "College",
            "High School",
            "Junior High School",
            "Other"
        )
    }
}
