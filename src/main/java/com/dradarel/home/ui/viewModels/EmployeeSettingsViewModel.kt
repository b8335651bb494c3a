/*
 * Exposes a signed-in user's employee settings as flows, either the whole list or a single setting
 * by id, and sends edits to the repository. The public flows come from the base class's setUpFlow,
 * which is given a function of the user; that function calls getFlowState with one of the two
 * internal builders. Each builder wraps a repository flow with stateIn. The currently selected
 * setting is kept separately in a shared flow that replays its last value.
 */
package com.dradarel.home.ui.viewModels

import androidx.lifecycle.viewModelScope
import com.dradarel.data.EmployeeSetting
import com.dradarel.data.network.User
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.EmployeeSettingsImplRepository
import com.dradarel.repository.EmployeeSettingsRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.SignInRepository
import com.dorreria.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EmployeeSettingsViewModel @Inject constructor(
    signInRepository: SignInRepository,
    partnersRepository: PartnersRepository,
    broadcastRepository: BroadcastRepository,
    private val employeeSettingsRepository: EmployeeSettingsRepository,
) : BaseViewModel(signInRepository, partnersRepository, broadcastRepository) {

    /**
     * Built once when the ViewModel is created, so every collector of employeeSettings shares this
     * one flow.
     */
    private val _employeeSettings = setUpFlow(getFlowState = ::getEmployeeSettingsFlowState)
    val employeeSettings get() = _employeeSettings
    /**
     * A replay of 1 means a collector that starts later still gets the last selection, including a
     * null that clears it.
     */
    private val _selectedEmployeeSetting = MutableSharedFlow<EmployeeSetting?>(1)
    val selectedEmployeeSetting: SharedFlow<EmployeeSetting?> get() = _selectedEmployeeSetting

    /**
     * filterNotNull keeps nulls out, so collectors of the list only ever receive lists.
     */
    private fun getEmployeeSettingsFlowState(user: User?): Flow<List<EmployeeSetting>> =
        getFlowState<List<EmployeeSetting>, Flow<List<EmployeeSetting>>>(
            user = user,
            getSyncState = ::getSettingsStateFlow,
            defaultEmptyValue = emptyList(),
        ).filterNotNull()

    /**
     * Each call builds a new flow keyed by settingId, so callers should hold on to the result
     * rather than calling this repeatedly.
     */
    fun getSettingById(
        settingId: String,
    ) = setUpFlow(
        id = settingId,
        getFlowState = ::getEmployeeSettingByIdFlowState,
    )

    /**
     * The default here is null rather than an empty list, so collectors must handle a missing
     * setting as null.
     */
    private fun getEmployeeSettingByIdFlowState(
        user: User?,
        settingId: String,
    ): Flow<EmployeeSetting?> =
        getFlowState<EmployeeSetting, Flow<EmployeeSetting>>(
            user = user,
            id = settingId,
            getSyncState = ::getSettingsByIdStateFlow,
            defaultEmptyValue = null,
        )

    fun setSelectedSetting(
        setting: EmployeeSetting?,
    ) {
        // The emit runs in a launched coroutine, so the caller does not suspend and returns at
        // once.
        viewModelScope.launch(Dispatchers.IO) {
            _selectedEmployeeSetting.emit(setting)
        }
    }

    fun updateSetting(
        setting: EmployeeSetting,
    ) {
        // Launched in viewModelScope, so the update is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            employeeSettingsRepository.updateSettings(
                setting = setting,
                scope = viewModelScope,
            )
        }
    }

    /**
     * WhileSubscribed(5000) keeps the repository flow collected for 5 seconds after the last
     * subscriber leaves. This lets a brief resubscribe reuse it; until the repository emits, the
     * value is null.
     */
    internal fun getSettingsByIdStateFlow(
        user: User,
        settingId: String,
        scope: CoroutineScope,
    ): StateFlow<EmployeeSetting?> =
        employeeSettingsRepository
            .getSettingById(
                user.userId,
                settingId,
                viewModelScope,
            )
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                null,
            )

    internal fun getSettingsStateFlow(
        user: User,
        scope: CoroutineScope,
    ): StateFlow<List<EmployeeSetting>> {
        // Write the user's default settings before the settings list is collected
        val defaultSettings =
            EmployeeSettingsImplRepository.getDefaultEmployeeSettings(user.userId)
        // Each default setting is passed to updateSettings one by one, in list order.
        defaultSettings.forEach { setting ->
            employeeSettingsRepository.updateSettings(
                setting = setting,
                scope = viewModelScope,
            )
        }
        // Shared in the passed scope, starting as an empty list until the repository emits.
        return employeeSettingsRepository
            .getSettings(
                user.userId,
                scope,
            )
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5000L),
                emptyList(),
            )
    }
}
