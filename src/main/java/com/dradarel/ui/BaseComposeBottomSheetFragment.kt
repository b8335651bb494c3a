/*
 * Makes the whole view a ComposeView that renders the subclass's BuildCompose. The inherited
 * onViewCreated then calls setup, which here only runs setObservers.
 */
package com.dradarel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

abstract class BaseComposeBottomSheetFragment : BaseBottomSheetFragment() {

    @Composable
    abstract fun BuildCompose()

    open fun setObservers() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(context = requireContext())

        // The composition is disposed when the view's lifecycle is destroyed, not when the view
        // detaches from the window, so it follows the fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        composeView.setContent {
            BuildCompose()
        }

        return composeView
    }

    override fun setup() {
        setObservers()
    }
}
