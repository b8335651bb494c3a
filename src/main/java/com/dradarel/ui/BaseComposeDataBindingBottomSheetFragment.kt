/*
 * Inflates the compose-container binding and renders BuildCompose inside it. BuildCompose receives
 * a State collected from the subclass's Flow. setup runs setObservers first and then sets the
 * content, so observers are in place before the first composition. The state stays null until the
 * flow first emits.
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

abstract class BaseComposeDataBindingBottomSheetFragment<T : BaseComposeDataBindingFragment.ComposeState> :
        BaseDataBindingBottomSheetFragment<FragmentComposeContainerBinding>() {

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
     * Only true clears the top-level container's padding on all four sides. Null and false leave
     * the padding as it is.
     */
    fun isBottomSheet(bottomSheet: Boolean?) {
        if(bottomSheet == true) {
            binding.composeContainerTopLevel
                .setPadding(
                    0,
                    0,
                    0,
                    0
                )
        }
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentComposeContainerBinding.inflate(inflater, container, false)
}
