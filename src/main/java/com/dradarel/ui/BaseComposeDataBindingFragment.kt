/*
 * Works like the bottom-sheet version but as a regular fragment: getTypedBinding inflates the
 * compose-container binding, and setup fills composeContainer with BuildCompose driven by the
 * subclass's Flow. It also declares ComposeState, which both compose base classes require their
 * state type to extend.
 */
package com.dradarel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.dradarel.core.common.databinding.FragmentComposeContainerBinding
import kotlinx.coroutines.flow.Flow

abstract class BaseComposeDataBindingFragment<T : BaseComposeDataBindingFragment.ComposeState> :
        BaseDataBindingFragment<FragmentComposeContainerBinding>() {

    @Composable
    abstract fun BuildCompose(state: State<T?>)

    abstract fun getComposeFlow(): Flow<T>

    open fun setObservers() { }

    @Composable
    fun getComposeState(): State<T?> =
        getComposeFlow().collectAsState(initial = null)

    override fun setup() {
        setObservers()

        binding.composeContainer.setContent {
            BuildCompose(state = getComposeState())
        }
    }

    /**
     * Only true changes anything. The padding is set to zero on the left, top and right and 256 at
     * the bottom, in pixels, since setPadding takes pixel values.
     */
    fun removePadding(removeBottomSheet: Boolean?) {
        if(removeBottomSheet == true) {
            binding.composeContainerTopLevel
                .setPadding(
                    0,
                    0,
                    0,
                    256
                )
        }
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentComposeContainerBinding.inflate(inflater, container, false)

    /**
     * Empty base type; each screen's state class extends it to meet the type bound on T.
     */
    abstract class ComposeState
}
