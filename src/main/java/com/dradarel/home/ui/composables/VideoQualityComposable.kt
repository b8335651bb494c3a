/*
 * Lets the user pick a video recording resolution and frame rate for the back camera in a bottom
 * sheet. It queries CameraX for each back camera's frame rates, both high-speed and normal, and
 * for FHD and HD support. These are crossed into (resolution, frame rate) pairs sorted by
 * resolution and listed. Tapping a row only marks it; Save in the header writes the marked pair to
 * settings through the view model and closes the sheet. With no context nothing is queried, and
 * only the header shows.
 */
package com.dradarel.home.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dradarel.home.R
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraInfo
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.HighSpeedVideoSessionConfig
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.data.SettingsEntity
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme

/**
 * Back-arrow drawable icon tinted with the theme's secondary colour.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1922454959`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_back_nav_arrow),
        contentDescription = stringResource(id = R.string.back),
        tint = MaterialTheme.colorScheme.secondary,
    )


/**
 * Calls the list with no context and a no-op dismiss, so no camera is queried and only the header
 * is listed.
 */
@Composable
fun BuildVideoQuality() {
    BuildVideoQualityList(null, {})
}

/**
 * Builds the options from the back cameras each time it composes: frame rates from all back
 * cameras are merged, while the qualities come from the last back camera visited.
 */
@OptIn(ExperimentalCamera2Interop::class)
@Composable
fun BuildVideoQualityList(
    context: Context?,
    dismiss: () -> Unit,
    settingsViewModel: SettingsViewModel = viewModel()
) {
    val userSetting = settingsViewModel.userSettings.collectAsState()
    // Union of frame rates over all back cameras; a rate reported twice appears once.
    val collectedFrameRates = mutableSetOf<Int>()
    // Stays empty with no context or no back camera, so no quality is listed.
    var supportedQuality: Set<Int> = emptySet()
    //TODO: figure cleaner way to find front/back camera like view model or utility function
    val cameraInfo = context?.let {
        ProcessCameraProvider.getInstance(it).get().availableCameraInfos
    }?.filter {
        Camera2CameraInfo.from(it)
            .getCameraCharacteristic(CameraCharacteristics.LENS_FACING) ==
                CameraCharacteristics.LENS_FACING_BACK
    }
    cameraInfo?.forEach {
        collectedFrameRates.addAll(getAllFrameRates(it))
        // Replaced on each camera, so the last back camera's qualities are the ones listed.
        supportedQuality = getSupportedQualities(it)
    }
    // Example: qualities {1080, 720} and rates collected as {30, 60} give (720,30), (720,60),
    // (1080,30), (1080,60). The sort is stable, so rates keep their collected order within each
    // resolution.
    val selections = frameRateAndQuality(collectedFrameRates, supportedQuality).sortedBy { it.first }
    val settings = VideoQualityState(context, userSetting.value) {
        dismiss()
    }
    // Starts on the saved pair as (quality, frame rate), the same order as the rows, and either
    // part may be null. It is remembered once, so settings that arrive later do not change the
    // mark.
    val selectedFrameRateAndQuality =
        remember { mutableStateOf(Pair(settings.setting?.videoQuality, settings.setting?.frameRate)) }

    OurAppTheme {
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
        ) {
            item {
                // Header item with back and Save. Save receives the marked pair and the current
                // settings.
                VideoQualityHeader(dismiss, settingsViewModel::updateVideoQualityFrameRate, selectedFrameRateAndQuality, settings.setting)
            }
            // One row per pair. A tap only marks the row; nothing is saved until Save.
            items(selections.size) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp,
                            bottom = 4.dp
                        )
                        .clickable {
                            selectedFrameRateAndQuality.value =
                                Pair(selections[index].first, selections[index].second)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(
                            R.string.video_recording_quality_and_frame_rate,
                            selections[index].first,
                            selections[index].second
                        ),
                        color = if (selectedFrameRateAndQuality.value == selections[index]) {
                            // The marked row is drawn in secondary and the others in primary. Pair
                            // equality compares both parts, so a saved (1080, 60) marks that row
                            // when the sheet opens.
                            MaterialTheme.colorScheme.secondary
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                        )
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 24.dp
                        ),
                    color = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}

/**
 * Cross product with quality in the outer loop: each quality is paired with each frame rate. An
 * empty set on either side gives an empty list.
 */
fun frameRateAndQuality(frameRateList: Set<Int>, supportedQuality: Set<Int>): MutableList<Pair<Int, Int>> {
    val list = mutableListOf<Pair<Int, Int>>()
    for (quality in supportedQuality) {
        for (frameRate in frameRateList) {
            list.add(Pair(quality, frameRate))
        }
    }
    return list
}

/**
 * Keeps the upper bound of each range reaching at least 30 fps. Example: ranges [15,30], [30,30]
 * and [24,24] give {30}.
 */
fun getFrameRates(frameRateRange: Set<Range<Int>>) : Set<Int> {
    val frameRateList = mutableSetOf<Int>()
    for (frameRate in frameRateRange) if (frameRate.upper >= 30) frameRateList.add(frameRate.upper)
    return frameRateList
}

/**
 * Maps CameraX qualities to heights, FHD to 1080 and HD to 720; no other quality is offered.
 */
fun getSupportedQualities(cameraInfo: CameraInfo) : Set<Int> {
    val qualityOptions = mutableSetOf<Int>()
    if (QualitySelector.isQualitySupported(cameraInfo, Quality.FHD)) qualityOptions.add(1080)
    if (QualitySelector.isQualitySupported(cameraInfo, Quality.HD)) qualityOptions.add(720)
    return qualityOptions
}

/**
 * Save writes to settings only when both parts of the marked pair and the settings are present,
 * and closes the sheet either way. Back just closes it.
 */
@Composable
fun VideoQualityHeader(dismiss: () -> Unit, updateSettings: (Pair<Int, Int>, SettingsEntity) -> Unit, selectedQualityFrame: MutableState<Pair<Int?, Int?>>, setting: SettingsEntity?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = { dismiss() },
            content = {
                Icon(
                    Icons.Default.ArrowBackIosNew,
                    stringResource(R.string.arrow), tint = MaterialTheme.colorScheme.secondary
                )
            })
        Text(
            text = stringResource(R.string.settings),
            color = MaterialTheme.colorScheme.secondary,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.weight(.5f))
        Text(
            text = stringResource(R.string.save),
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(onClick = {
                    selectedQualityFrame.value.first?.let { quality ->
                        selectedQualityFrame.value.second?.let {
                            if (setting != null) {
                                updateSettings(Pair(quality, it), setting)
                            }
                        }
                    }
                    dismiss()
                }),
            color = MaterialTheme.colorScheme.secondary,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End
            )
        )
    }
}

/**
 * Hosts the list in a modal sheet and supplies the context the list needs to query the camera.
 */
@Composable
fun VideoQualityBottomSheet(onDismiss: () -> Unit, settingsViewModel: SettingsViewModel = viewModel()) {
    val context = LocalContext.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        BuildVideoQualityList(context, onDismiss, settingsViewModel)
    }
}

/**
 * Frame rates of one camera: the upper bounds of its high-speed ranges, when the recorder reports
 * high-speed capabilities, plus the normal ranges reaching 30 fps. The preview and recorder-backed
 * capture serve only to build the high-speed session config passed to the range query.
 */
@OptIn(ExperimentalCamera2Interop::class)
fun getAllFrameRates(cameraInfo: CameraInfo) : Set<Int> {
    val allFrameRates = mutableSetOf<Int>()
    if (Recorder.getHighSpeedVideoCapabilities(cameraInfo) != null) {
        val preview = Preview.Builder().build()
        val recorder = Recorder.Builder().build()
        val videoCapture = VideoCapture.withOutput(recorder)
        val supportedHfrRanges = cameraInfo.getSupportedFrameRateRanges(HighSpeedVideoSessionConfig.Builder(videoCapture).setPreview(preview).build())
        // High-speed upper bounds are kept whatever their value, unlike the 30 fps floor applied
        // to normal ranges.
        allFrameRates.addAll(supportedHfrRanges.map { (it.upper) })
    }
    val supportedNormalFrameRateRanges = cameraInfo.supportedFrameRateRanges
    allFrameRates.addAll(getFrameRates(supportedNormalFrameRateRanges))
    return allFrameRates
}
