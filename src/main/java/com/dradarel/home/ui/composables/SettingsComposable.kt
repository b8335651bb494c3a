package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.ui.OurAppTheme
import com.dradarel.utils.ValidationUtils
import com.dorreria.DradaRelSdkViewModel

@Composable
fun BuildSetting(
    videoRecorderViewModel: VideoRecorderViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel(),
    dradaRelSdkViewModel: DradaRelSdkViewModel = viewModel(),
    dismiss: () -> Unit,
    videoQualityBottomSheet: () -> Unit
) {
    val userSetting by settingsViewModel.userSettings.collectAsState()
    val isRecording by videoRecorderViewModel.recording.collectAsState()

    // onSave stores the settings first, then sends the speed range and then the unit to the radar
    // SDK. onCancel only closes the screen.
    val settingState = SettingState(
        setting = userSetting,
        activeRecording = isRecording,
        onSave = { setting ->
            settingsViewModel.setSettingsForUser(setting)
            // The radar speed range is always given in MPH
            dradaRelSdkViewModel.adjustSpeedRange(
                if (setting.measureUnit == "KPH")
                    Integer.parseInt(ValidationUtils.convertKPHtoMPH("${setting.minSpeed}"))
                else
                    setting.minSpeed.toInt(),
                if (setting.measureUnit == "KPH")
                    Integer.parseInt(ValidationUtils.convertKPHtoMPH("${setting.maxSpeed}"))
                else
                    setting.maxSpeed.toInt()
            )
            dradaRelSdkViewModel.changeUnits(setting.measureUnit)
        },
        onCancel = {
            dismiss()
        }
    )

    // Nothing is drawn while userSettings has no value yet.
    settingState.setting?.let { setting ->
        var localMeasurementState = mutableStateOf(setting.measureUnit)
        var before = mutableStateOf(setting.before)
        var after = mutableStateOf(setting.after)
        var autoDetectAfterState = mutableStateOf(setting.autoEditEnabled)
        var announceSpeedState = mutableStateOf(setting.announceSpeedEnabled)
        var exportToGalleryState = mutableStateOf(setting.exportToPhotos)
        var optimized = mutableStateOf(setting.isOptimized)
        // This is a plain value read once here. Only a new emission of recording brings a new
        // value to the bottom section.
        val activeRecording = settingState.activeRecording

        var minSpeedState = mutableStateOf(setting.minSpeed)
        var maxSpeedState = mutableStateOf(setting.maxSpeed)

        var subscribed = mutableStateOf(setting.dradaRelConnectSubscribed)
        var broadcastToPartners = mutableStateOf(setting.broadcastToPartners)
        var frameRate = mutableIntStateOf(setting.frameRate)
        var videoQuality = mutableIntStateOf(setting.videoQuality)

        var autoAnimatePitchChart = mutableStateOf(setting.autoShowPitchChart)

        OurAppTheme {
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // The top section stays pinned while the bottom section scrolls beneath it.
                stickyHeader {
                    SettingsTopSection(
                        dradaRelSdkViewModel = dradaRelSdkViewModel,
                        settingState = settingState,
                        setting = setting,
                        userSetting = userSetting,
                        localMeasurementState = localMeasurementState,
                        beforeState = before,
                        afterState = after,
                        autoDetectState = autoDetectAfterState,
                        minSpeedState = minSpeedState,
                        maxSpeedState = maxSpeedState,
                        exportToGallery = exportToGalleryState,
                        announceSpeedState = announceSpeedState,
                        subscribed = subscribed,
                        broadcastToPartners = broadcastToPartners,
                        optimized = optimized,
                        autoAnimatePitchChart = autoAnimatePitchChart
                    )
                }
                // A single item holds the whole bottom section, so it scrolls as one block.
                items(1) {
                    SettingsBottomSection(
                        userSetting = userSetting,
                        localMeasurementState = localMeasurementState,
                        autoAnimatePitchChart = autoAnimatePitchChart,
                        activeRecording = activeRecording,
                        frameRate = frameRate,
                        videoQuality = videoQuality,
                        minSpeed = minSpeedState,
                        maxSpeed = maxSpeedState,
                        beforeState = before,
                        afterState = after,
                        announceSpeed = announceSpeedState,
                        autoDetectState = autoDetectAfterState,
                        exportToGallery = exportToGalleryState,
                        optimized = optimized,
                        videoQualityBottomSheet = videoQualityBottomSheet
                    )
                }
            }

        }
    }
}
