/*
 * Shows the employee setting currently selected in an activity-scoped view model as a Compose
 * bottom sheet. Each value from `selectedEmployeeSetting` is wrapped in an `EmployeeSettingState`
 * together with a callback. That callback copies the setting with a new `enabledLocally` value and
 * passes it back through `updateSetting`. When the view is destroyed, the selection is cleared.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.activityViewModels
import com.dradarel.home.ui.composables.BuildEmployeeSetting
import com.dradarel.home.ui.composables.EmployeeSettingState
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel
import com.dradarel.ui.BaseComposeDataBindingBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@AndroidEntryPoint
class EmployeeSettingBottomSheetFragment: BaseComposeDataBindingBottomSheetFragment<EmployeeSettingState>() {
    companion object {
        const val TAG = "EmployeeSettingsBottomSheet"
    }

    /**
     * Scoped to the hosting activity, so a selection made by another screen through
     * `setSelectedSetting` is the one shown here.
     */
    private val employeeSettingsViewModel: EmployeeSettingsViewModel by activityViewModels()

    /**
     * Each inner flow emits one value, so this behaves like a map. If the callback gets a null
     * setting, `?.let` skips the update.
     */
    override fun getComposeFlow(): Flow<EmployeeSettingState> = employeeSettingsViewModel.selectedEmployeeSetting.flatMapLatest {
            flow {
                emit(
                    EmployeeSettingState(setting = it) { setting, preset ->
                        setting?.copy(
                            enabledLocally = preset
                        )?.let { updatedSetting ->
                            employeeSettingsViewModel.updateSetting(updatedSetting)
                        }
                    }
                )
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared selection, which would otherwise outlive this sheet in the
        // activity-scoped view model.
        employeeSettingsViewModel.setSelectedSetting(null)
    }

    @Composable
    override fun BuildCompose(state: State<EmployeeSettingState?>) {
        BuildEmployeeSetting(state)
    }

}
