/*
 * Turns the activity-shared view model's employee settings into Compose states, each holding the
 * settings and a callback that records the chosen setting back in the view model. The base class
 * collects getComposeFlow and passes each state to BuildCompose. setObservers separately watches
 * the selected setting and opens a bottom sheet when one is set.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.State
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.home.ui.composables.BuildEmployeeSettings
import com.dradarel.home.ui.composables.EmployeeSettingsState
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.dradarel.ui.BaseComposeDataBindingFragment

/**
 * Fragment which displays the list of settings for an Employee
 */
@AndroidEntryPoint
class EmployeeSettingsFragment: BaseComposeDataBindingFragment<EmployeeSettingsState>() {
    /**
     * Scoped to the host activity, so other fragments of that activity that also use
     * activityViewModels get this same instance.
     */
    private val employeeSettingsViewModel: EmployeeSettingsViewModel by activityViewModels()

    override fun getComposeFlow(): Flow<EmployeeSettingsState> {
        // transformLatest drops work on an older settings value once a newer one arrives, so only
        // the latest settings become a state.
        return employeeSettingsViewModel.employeeSettings.transformLatest {
            emitAll(
                flow {
                    emit(
                        EmployeeSettingsState(
                            settings = it,
                            showSettings = {
                                employeeSettingsViewModel.setSelectedSetting(it)
                            }
                        )
                    )
                }
            )
        }
    }

    @Composable
    override fun BuildCompose(state: State<EmployeeSettingsState?>) {
        // Nothing is drawn until the first state arrives.
        state.value?.let { BuildEmployeeSettings(rememberUpdatedState(it)) }
    }

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and restarts if it
            // drops below and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                this.launch {
                    employeeSettingsViewModel.selectedEmployeeSetting.collect {
                        // A null value means nothing is selected; each non-null value collected
                        // shows a new sheet.
                        if (it != null) {
                            val bottomSheetFragment = EmployeeSettingBottomSheetFragment()
                            bottomSheetFragment.show(parentFragmentManager, "EmployeeSettingsBottomSheet")
                        }
                    }
                }
            }
        }
    }
}
