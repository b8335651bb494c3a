package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dradarel.data.SessionType
import com.dradarel.data.SettingsEntity
import com.dorreria.DradaRelSdkViewModel

/**
 * Fixed 56 dp header row that passes the edited values to Header's confirm action.
 */
@Composable
private fun LazyItemScope.buildSettingHeader(
    viewModel: DradaRelSdkViewModel,
    state: SettingState,
    units: MutableState<String>,
    settingInfo: SettingsEntity,
    min: MutableState<Int>,
    max: MutableState<Int>,
    autoEdit: MutableState<Boolean>,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>,
    announceSpeed: MutableState<Boolean>,
    exportToPhotos: MutableState<Boolean>,
    exportToVideo: MutableState<Boolean>,
    highQualityExport: MutableState<Boolean>,
    highQualityVideo: MutableState<Boolean>,
    settingsInfo: State<SettingsEntity?>,
    autoShowPitchChart: MutableState<Boolean>
) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Header(
            remember(viewModel) { buildSettingModelFunction(viewModel) },
            state.dismiss,
            units.value
        ) {
            // The confirm lambda reads each state's value when Header invokes it, so it saves the
            // latest edits rather than values from when the row was composed.
            buildSettingConfirm(
                state,
                settingInfo,
                units,
                min,
                max,
                autoEdit,
                minSpeed,
                maxSpeed,
                announceSpeed,
                exportToPhotos,
                exportToVideo,
                highQualityExport,
                highQualityVideo,
                autoShowPitchChart,
                settingsInfo
            )
        }
    }
}

// Emits a new SettingsEntity built from the edited values, keeping the remaining fields of the current settings.
private fun buildSettingConfirm(
    state: SettingState,
    settingInfo: SettingsEntity,
    units: MutableState<String>,
    min: MutableState<Int>,
    max: MutableState<Int>,
    autoEdit: MutableState<Boolean>,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>,
    announceSpeed: MutableState<Boolean>,
    exportToPhotos: MutableState<Boolean>,
    exportToVideo: MutableState<Boolean>,
    highQualityExport: MutableState<Boolean>,
    highQualityVideo: MutableState<Boolean>,
    autoShowPitchChart: MutableState<Boolean>,
    settingsInfo: State<SettingsEntity?>


) {
    // Frame rate, video quality, ids, features and the beta popup flag are copied from
    // settingInfo, not from edited state. Session type comes from the settingsInfo state instead,
    // so it reflects whatever is loaded when confirm runs.
    state.onSettingChanged(
            SettingsEntity(
                userId = settingInfo.userId,
                deviceId = settingInfo.deviceId,
                unitOfMeasure = units.value,
                max = max.value,
                min = min.value,
                autoEditEnable = autoEdit.value,
                minSpeed = minSpeed.value,
                maxSpeed = maxSpeed.value,
                connectionBetaEndingPopup = settingInfo.connectionBetaEndingPopup,
                features = settingInfo.features,
                exportToPhotos = exportToPhotos.value,
                announceSpeed = announceSpeed.value,
                frameRate = settingInfo.frameRate,
                videoQuality = settingInfo.videoQuality,
                exportToVideo = exportToVideo.value,
                latestSportId = settingInfo.latestSportId,
                latestActivityId = settingInfo.latestActivityId,
                latestPlayerId = settingInfo.latestPlayerId,
                highQualityExportPhoto = highQualityExport.value,
                highQualityExportVideo = highQualityVideo.value,
                autoShowPitchChart = autoShowPitchChart.value,
                // Falls back to a practice session when no settings are loaded.
                sessionType = settingsInfo.value?.sessionType ?: SessionType.Practice()
            )
    )
}

/**
 * Emits the settings rows in on-screen order, each followed by a divider. Dividers after auto-edit
 * and speed range get 24 dp of vertical padding; the others get 8 dp.
 */
@Composable
private fun LazyItemScope.buildSettingItems(
    autoEdit: MutableState<Boolean>,
    autoEditVisible: Boolean,
    min: MutableState<Int>,
    max: MutableState<Int>,
    exportPhotos: MutableState<Boolean>,
    highQualityImage: MutableState<Boolean>,
    frameRateState: MutableIntState,
    videoQualityState: MutableIntState,
    onVideoQuality: () -> Unit,
    announceSpeed: MutableState<Boolean>,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>,
    unit: MutableState<String>,
    settings: State<SettingsEntity?>,
    autoShowPitchChart: MutableState<Boolean>
){
    AutoEdit(autoEdit, autoEditVisible)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.outline
    )
    // Takes autoEdit and its visibility along with min and max, so the duration row can depend on
    // the auto-edit toggle.
    AutoEditDuration(min, max, autoEdit, autoEditVisible)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )

    // The pitch charting row is left out until settings are loaded; the dividers around it are
    // drawn either way.
    settings.value?.let { info ->
        PitchCharting(autoShowPitchChart, info)
    }

    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    ExportToPhotos(exportPhotos)
    ExportQuality(highQualityImage)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    VideoRecordingQuality(frameRateState, videoQualityState, onVideoQuality)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    AnnounceSpeed(announceSpeed)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    SpeedRange(minSpeed, maxSpeed, unit)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.outline
    )
    MeasurementUnits(unit, minSpeed, maxSpeed)
    // Padding on an empty Spacer gives 64 dp of blank space after the last row.
    Spacer(modifier = Modifier.padding(bottom = 64.dp))
}
