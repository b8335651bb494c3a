/*
 * A Compose settings screen copies the stored user settings into local editable states, shows them
 * in a lazy list with a pinned header, and writes them back only when Save is tapped. On Save, a
 * copy of the settings entity carrying the edited values goes to SettingsViewModel, and then the
 * speed range and unit go to DradaRelSdkViewModel. Until then, every switch, stepper and toggle
 * changes only local state, and the back arrow closes the screen without storing anything. Small
 * helpers decide when the duration steppers are enabled and which colour a label uses, based on
 * the auto-edit flag, the recording flag and the subscription flag. Unit helpers pick the speed
 * limits for a unit and convert the min and max speed when the unit changes.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.dradarel.data.SessionType
import com.dradarel.data.SettingsEntity
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconToggleButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.res.painterResource
import com.dradarel.utils.toLocaleFloat
import kotlin.ranges.ClosedFloatingPointRange
import androidx.compose.foundation.clickable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Entry point of the screen. The view models default to viewModel(), so they come from the nearest
 * ViewModelStoreOwner unless the caller passes them in. Both flows are collected as state, so a
 * new settings emission or a change in recording state recomposes this function.
 */
@Composable
fun BuildSetting(
    videoRecorderViewModel: VideoRecorderViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel(),
    dradaRelSdkViewModel: DradaRelSdkViewModel = viewModel(),
    dismiss: () -> Unit,
    videoQualityBottomSheet: () -> Unit
) {
    // Nullable: while no settings entity has been emitted, the let block further down composes
    // nothing and the screen stays empty.
    val userSetting by settingsViewModel.userSettings.collectAsState()
    // The recording flag reaches the auto-edit switch and both duration steppers, which are
    // disabled while it is true.
    val isRecording by videoRecorderViewModel.recording.collectAsState()

    // onSettingChanged stores the settings first, then sends the speed range and then the unit to
    // the radar SDK. dismiss only closes the screen.
    val settingState = SettingState(
        setting = userSetting,
        activeRecording = isRecording,
        onSettingChanged = { setting ->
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
        dismiss = {
            dismiss()
        }
    )

    // Every editable value below is seeded from this entity, which is the one current when the
    // block first composes with a non-null setting.
    settingState.setting?.let { setting ->
        var localMeasurementState = remember { mutableStateOf(setting.measureUnit) }
        // These remember calls have no keys, so each state is seeded once and then keeps the
        // user's edits even when userSettings emits again. Their values reach storage only through
        // buildSettingConfirm when Save is tapped.
        var before = remember { mutableStateOf(setting.before) }
        var after = remember { mutableStateOf(setting.after) }
        var autoDetectAfterState = remember { mutableStateOf(setting.autoEditEnabled) }
        var announceSpeedState = remember { mutableStateOf(setting.announceSpeedEnabled) }
        var exportToGalleryState = remember { mutableStateOf(setting.exportToPhotos) }
        var optimized = remember { mutableStateOf(setting.isOptimized) }
        val activeRecording = settingState.activeRecording

        // Min and max speed are held in whatever unit localMeasurementState currently names.
        // onSettingChanged converts them to MPH for the SDK only when that unit is exactly KPH.
        var minSpeedState = remember { mutableStateOf(setting.minSpeed) }
        var maxSpeedState = remember { mutableStateOf(setting.maxSpeed) }

        // Within this screen, these two states are read only by buildSettingConfirm, so Save
        // writes back the values seeded here.
        var subscribed = remember { mutableStateOf(setting.dradaRelConnectSubscribed) }
        var broadcastToPartners = remember { mutableStateOf(setting.broadcastToPartners) }
        // Unlike the states above, this one and videoQuality are keyed on the entity's value. When
        // a new emission carries a different frameRate, the old state is dropped and a fresh one
        // is seeded, so the row follows the stored value. buildSettingConfirm does not read these
        // states, so Save keeps the entity's own frameRate and videoQuality.
        var frameRate = remember(setting.frameRate) { mutableIntStateOf(setting.frameRate) }
        var videoQuality = remember(setting.videoQuality) { mutableIntStateOf(setting.videoQuality) }

        var autoAnimatePitchChart = remember { mutableStateOf(setting.autoShowPitchChart) }

        OurAppTheme {
            // The nested scroll interop connection lets this list take part in nested scrolling
            // when it is hosted inside a View-based scrolling parent.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // The sticky header keeps the title bar with the back and Save actions pinned
                // while the settings beneath it scroll.
                stickyHeader {
                    SettingsTopSection(
                        viewModel = dradaRelSdkViewModel,
                        state = settingState,
                        units = localMeasurementState,
                        settingInfo = setting,
                        min = before,
                        max = after,
                        autoEdit = autoDetectAfterState,
                        minSpeed = minSpeedState,
                        maxSpeed = maxSpeedState,
                        announceSpeed = announceSpeedState,
                        exportToPhotos = exportToGalleryState,
                        optimized = optimized,
                        subscribed = subscribed,
                        broadcastToPartners = broadcastToPartners,
                        autoShowPitchChart = autoAnimatePitchChart
                    )
                }
                // A single item holds the whole bottom section, so all its controls are composed
                // together rather than lazily one by one.
                items(1) {
                    // settings gets the latest collected entity through rememberUpdatedState, not
                    // the seeded copy. This means PitchCharting reads the current subscription
                    // flags even though the other controls keep their local edits.
                    SettingsBottomSection(
                        autoEdit = autoDetectAfterState,
                        autoEditVisible = activeRecording,
                        min = before,
                        max = after,
                        exportPhotos = exportToGalleryState,
                        highQualityImage = optimized,
                        frameRateState = frameRate,
                        videoQualityState = videoQuality,
                        onVideoQuality = videoQualityBottomSheet,
                        announceSpeed = announceSpeedState,
                        minSpeed = minSpeedState,
                        maxSpeed = maxSpeedState,
                        unit = localMeasurementState,
                        settings = rememberUpdatedState(userSetting),
                        autoShowPitchChart = autoAnimatePitchChart
                    )
                }
            }

        }
    }
}


/**
 * Builds the 56dp title row. It hands Header two callbacks: one that sends a unit to the SDK, and
 * one that assembles and emits the edited settings.
 */
@Composable
fun LazyItemScope.SettingsTopSection(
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
    optimized: MutableState<Boolean>,
    subscribed: MutableState<Boolean>,
    broadcastToPartners: MutableState<Boolean>,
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
        // The unit callback is remembered with the view model as its key, so Header gets the same
        // lambda instance across recompositions until the view model changes. units.value is read
        // during composition, so Save passes the unit selected at the last recomposition.
        Header(
            remember(viewModel) { buildSettingModelFunction(viewModel) },
            state.dismiss,
            units.value
        ) {
            // The states themselves are passed, not their values, so the values are read at the
            // moment Save is tapped.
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
                optimized,
                subscribed,
                broadcastToPartners,
                autoShowPitchChart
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
    optimized: MutableState<Boolean>,
    subscribed: MutableState<Boolean>,
    broadcastToPartners: MutableState<Boolean>,
    autoShowPitchChart: MutableState<Boolean>
) {
    // The copy takes every unlisted field, including frameRate and videoQuality, from settingInfo,
    // which is the entity BuildSetting held when it composed. The local frame rate and quality
    // states are not used here.
    state.onSettingChanged(
            settingInfo.copy(
                measureUnit = units.value,
                before = min.value,
                after = max.value,
                autoEditEnabled = autoEdit.value,
                minSpeed = minSpeed.value,
                maxSpeed = maxSpeed.value,
                announceSpeedEnabled = announceSpeed.value,
                exportToPhotos = exportToPhotos.value,
                isOptimized = optimized.value,
                dradaRelConnectSubscribed = subscribed.value,
                broadcastToPartners = broadcastToPartners.value,
                autoShowPitchChart = autoShowPitchChart.value
            )
    )
}

/**
 * Lays out the editable sections in a fixed order, separated by outline-coloured dividers. Every
 * control here writes only to the shared local states, and nothing is stored until the header's
 * Save.
 */
@Composable
fun LazyItemScope.SettingsBottomSection(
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
    // autoEditVisible carries the recording flag. AutoEdit disables its switch while it is true.
    AutoEdit(autoEdit, autoEditVisible)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.outline
    )
    // The duration steppers depend on both the auto-edit switch and the recording flag, so
    // flipping the switch above immediately changes whether they are enabled.
    AutoEditDuration(min, max, autoEdit, autoEditVisible)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )

    // The pitch chart setting appears only while the latest stored entity is non-null, because its
    // entitlement check reads that entity.
    settings.value?.let { info ->
        PitchCharting(autoShowPitchChart, info)
    }

    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    // No divider separates the export switch from the quality selector below it, so the two read
    // as one group.
    ExportToPhotos(exportPhotos)
    ExportQuality(highQualityImage)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.outline
    )
    // This row only displays the frame rate and quality. Changing them is delegated to
    // onVideoQuality.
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
    // SpeedRange and MeasurementUnits share the same unit and speed states, so a change made by
    // one is seen by the other on the next recomposition.
    SpeedRange(minSpeed, maxSpeed, unit)
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp),
        color = MaterialTheme.colorScheme.outline
    )
    MeasurementUnits(unit, minSpeed, maxSpeed)
    // Bottom padding leaves 64dp of empty space after the last control at the end of the list.
    Spacer(modifier = Modifier.padding(bottom = 64.dp))
}



// Auto edit setting: a title with a switch on the right, and a description beneath it.
// The switch is disabled while a recording is active.
@Composable
fun AutoEdit(autoEditEnable: MutableState<Boolean>, activeRecording: Boolean) {
    // SpaceBetween pushes the switch to the trailing edge, opposite the title.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.auto_edit_video),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
        )
        // Toggling writes only to the local state. The value is stored only if Save is tapped
        // afterwards.
        Switch(
            checked = autoEditEnable.value,
            onCheckedChange = {
                autoEditEnable.value = it
            },
            enabled = !activeRecording,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(id = R.color.switch_inactive),
            )
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) { Text(
            text = stringResource(R.string.auto_edit_video_description),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontFamily = BrandedFonts.montserratFamily)
    ) }
}



/**
 * Shows the auto pitch chart option. The entitlement comes from
 * ValidationUtils.checkForSubscribeOrPlusFlag applied to the latest entity. Without the
 * entitlement, the title is dimmed and the switch is disabled, but the switch still shows the
 * seeded checked value.
 */
@Composable
fun PitchCharting(autoShowPitchChart: MutableState<Boolean>, settingsEntity: SettingsEntity) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With recording fixed to false, AutoEditEnabled reduces to the entitlement flag: true
        // gives primary and false gives onPrimary.
        Text(
            text = stringResource(R.string.auto_pitch_chart_display),
            style = TextStyle(
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
            ),
            color = AutoEditEnabled(
                ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity),
                false
            )
        )
        // Only subscribers (or plus users) can toggle this setting
        Switch(
            checked = autoShowPitchChart.value,
            onCheckedChange = { isChecked -> autoShowPitchChart.value = isChecked },
            enabled = ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.switch_inactive),
                disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
                disabledCheckedTrackColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
    // The description always uses primary, whatever the entitlement.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.auto_pitch_chart_description),
            style = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
            ),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
fun ExportToPhotos(exportToPhotos: MutableState<Boolean>) {
    // The same title-and-switch layout as AutoEdit, but with no enabled rule: the switch can
    // always be toggled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.export_to_photos),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
            color = MaterialTheme.colorScheme.primary
        )
        Switch(
            checked = exportToPhotos.value,
            onCheckedChange = { isChecked -> exportToPhotos.value = isChecked },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.switch_inactive)
            )
        )
    }
}



// @formatter:off

@Composable
fun ExportQuality(selectedQuality: MutableState<Boolean>) {

    // A two-button selector over one Boolean: false means the original quality and true means the
    // smaller, faster export. The row is clipped to 8dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The wrapper's checked value is fixed at true and its callback is empty. Only the inner
        // Button's onClick changes selectedQuality.
        IconToggleButton (
            checked = true,
            modifier = Modifier,
            onCheckedChange = { }) {

            // The left button selects false. While selected it is white with 2dp elevation;
            // otherwise it is grey, and passing null removes the elevation.
            Button(
                onClick = { selectedQuality.value = false },
                elevation = if (!selectedQuality.value) ButtonDefaults.elevation(2.dp) else null,
                colors = ButtonDefaults.buttonColors(backgroundColor = if (!selectedQuality.value) colorResource(
                    id = R.color.white)
                else colorResource(id = R.color.grey)),
                contentPadding = PaddingValues(2.dp),
                modifier = Modifier
                    .background(colorResource(id = R.color.grey))
                    .padding(start = 4.dp)
                    .fillMaxWidth(0.5f)
            ) { Text(
                text = stringResource(R.string.original_best_for_editing),
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            ) }
        }

        IconToggleButton(
            checked = true,
            modifier = Modifier,
            onCheckedChange = { }
            ) {

            // Mirror of the left button: it selects true and takes the white, elevated look while
            // true.
            Button(
                onClick = { selectedQuality.value = true },
                elevation = if (selectedQuality.value) ButtonDefaults.elevation(2.dp) else null,
                colors = ButtonDefaults.buttonColors(backgroundColor = if (selectedQuality.value) colorResource(
                    id = R.color.white)
                else colorResource(id = R.color.grey)),
                contentPadding = PaddingValues(2.dp),
                modifier = Modifier
                    .background(colorResource(id = R.color.grey))
                    .padding(end = 4.dp)
                    .fillMaxWidth()
            ) { Text(
                text = stringResource(R.string.smaller_faster),
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            ) }
        }
    }

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // The caption follows the selection: true shows exported_size and false shows
        // original_size.
        Text(
            text = if (selectedQuality.value) stringResource(R.string.exported_size)
            else stringResource(R.string.original_size),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontFamily = BrandedFonts.montserratFamily),
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 16.dp)
        )

    }
}

// @formatter:on

private fun minusEnabled(
    valueLow: Int,
    autoEdit: Boolean?,
    recording: Boolean,
) = autoEdit != false && !recording && valueLow != 1

/**
 * The minus and plus rules differ only in their bound. The button is enabled when autoEdit is true
 * or null, no recording is active, and the value is not already at 1 (minus) or 30 (plus). The
 * bounds are kept only by disabling buttons, because the increment and decrement helpers never
 * clamp. For example, with before at 29, one plus tap gives 30, addEnabled then returns false, and
 * only minus stays active.
 */
private fun addEnabled(
    valueHi: Int,
    autoEdit: Boolean?,
    recording: Boolean,
) = autoEdit != false && !recording && valueHi != 30

/**
 * Picks the label colour. Only autoEdit == true with no recording gives primary. Null, false or an
 * active recording gives onPrimary, so null is treated differently here than in minusEnabled and
 * addEnabled.
 */
@Composable
private fun AutoEditEnabled(
    autoEdit: Boolean?,
    recording: Boolean,
): Color =
    if (autoEdit == true && !recording)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onPrimary



/**
 * Only the exact string "MPH" selects the MPH limits. Any other string, including "KPH", gets the
 * KPH limits.
 */
internal fun ranges(speedUnit: String): ClosedFloatingPointRange<Float> {
    return when (speedUnit) {
        "MPH" -> MIN_MPH.toFloat()..MAX_MPH.toFloat()
        else -> MIN_KPH.toFloat()..MAX_KPH.toFloat()
    }
}
/**
 * Uses the same unit match as ranges: 104 for exactly "MPH", 168 for any other string.
 */
internal fun steps(speedUnit: String): Int {
    return when (speedUnit) {
        "MPH" -> 104
        else -> 168
    }
}

/**
 * Converts both speeds in place when the unit changes. The direction depends only on oldUnit;
 * newUnit is used only to check for a change.
 */
internal fun convertSpeedRange(
    oldUnit: String,
    newUnit: String,
    minSpeed: MutableState<Float>,
    maxSpeed: MutableState<Float>
) {
    // When both units are equal, the speeds are left untouched, so a repeated selection of the
    // same unit has no effect.
    if (oldUnit != newUnit) {
        // Only the literal "MPH" selects this branch. Every other old unit takes the else branch.
        if (oldUnit == "MPH") {
            // Each Float is converted through its string form, for example 40.0f as "40.0", and
            // parsed back with toLocaleFloat. The !! throws a NullPointerException if that parse
            // returns null.
            minSpeed.value = ValidationUtils.convertMPHtoKPH(minSpeed.value.toString())
                .toLocaleFloat()!!
            maxSpeed.value = ValidationUtils.convertMPHtoKPH(maxSpeed.value.toString())
                .toLocaleFloat()!!
        } else {
            // Min and max are converted separately, one after the other, each from its own current
            // value.
            minSpeed.value = ValidationUtils.convertKPHtoMPH(minSpeed.value.toString())
                .toLocaleFloat()!!
            maxSpeed.value = ValidationUtils.convertKPHtoMPH(maxSpeed.value.toString())
                .toLocaleFloat()!!
        }
    }
}

/**
 * Two steppers for the seconds kept before and after the detected event. Both are bounded to 1
 * through 30 by minusEnabled and addEnabled, and both are gated by the auto-edit switch and the
 * recording flag. No rule relates the before value to the after value.
 */
@Composable
fun AutoEditDuration(
    secondsBefore: MutableState<Int>,
    secondsAfter: MutableState<Int>,
    autoEditEnable: MutableState<Boolean>,
    activeRecording: Boolean
) {
    // ------------------- Title -------------------
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.auto_edit_video_duration),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
            color = MaterialTheme.colorScheme.primary
        )
    }
    // ----------------- Seconds Before -----------------
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The seconds value is passed as a format argument to the string resource. In Material
            // Text, a specified color argument takes precedence over the style's colour, so this
            // label renders in primary and the AutoEditEnabled colour in its style has no visible
            // effect.
            Text(
                stringResource(
                    id = R.string.seconds_before,
                    secondsBefore.value.toString()
                ),
                style = TextStyle(
                    color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                    fontFamily = BrandedFonts.montserratFamily
                ),
                color = MaterialTheme.colorScheme.primary
            )
        }
        Column {
            // Clipping to 12dp corners with a fixed 28dp height makes the two icon buttons and the
            // divider between them look like one pill-shaped control.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Disabled once secondsBefore reaches 1, when auto edit is off, or during a
                // recording.
                IconButton(
                    onClick = {
                        autoEditDurationDecrement(secondsBefore)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled =

                    minusEnabled(secondsBefore.value, autoEditEnable.value, activeRecording)

                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_minus_sign),
                        contentDescription = stringResource(R.string.remove_seconds_before)
                    )
                }
                // A 1dp divider fills the 28dp row height to separate the minus and plus buttons.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = colorResource(id = R.color.warm_gray)
                )
                // Disabled once secondsBefore reaches 30, when auto edit is off, or during a
                // recording.
                IconButton(
                    onClick = {
                        autoEditDurationIncrement(secondsBefore)

                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled =
                    addEnabled(secondsBefore.value, autoEditEnable.value, activeRecording)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_plus_sign),
                        contentDescription = stringResource(R.string.add_seconds_before)
                    )

                }
            }

        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same colour precedence applies here: the color argument wins over the style's
            // AutoEditEnabled colour.
            Text(
                stringResource(
                    id = R.string.seconds_after,
                    secondsAfter.value.toString()
                ),
                style = TextStyle(
                    color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                    fontFamily = BrandedFonts.montserratFamily
                ),
                color = MaterialTheme.colorScheme.primary
            )
        }
        Column {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .height(28.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The after stepper uses the same 1 to 30 bounds as the before stepper, applied to
                // secondsAfter alone.
                IconButton(
                    onClick = {
                        autoEditDurationSecondDecrement(secondsAfter)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled = minusEnabled(secondsAfter.value, autoEditEnable.value, activeRecording)

                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_minus_sign),
                        contentDescription = stringResource(R.string.remove_seconds_after)
                    )
                }
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = colorResource(id = R.color.warm_gray)
                )
                IconButton(
                    onClick = {
                        autoEditDurationSecondIncrement(secondsAfter)
                    },
                    modifier = Modifier
                        .background(colorResource(id = R.color.grey)),
                    enabled = addEnabled(secondsAfter.value, autoEditEnable.value, activeRecording)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ad_ic_objects_plus_sign),
                        contentDescription = stringResource(R.string.add_seconds_after)
                    )

                }
            }

        }
    }
    // ------------------- Description -------------------
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // No color argument is given here, so this description is the only text in the section
        // whose colour follows AutoEditEnabled.
        Text(
            text = stringResource(id = R.string.adjust_duration_description),
            style = TextStyle(
                color = AutoEditEnabled(autoEditEnable.value, activeRecording),
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}



/**
 * The four helpers change the MutableState directly. The ++ and -- operators read and then write
 * .value, which recomposes every reader. The before and after pairs behave identically.
 */
private fun autoEditDurationDecrement(value: MutableState<Int>) {
    value.value--
}

private fun autoEditDurationIncrement(value: MutableState<Int>) {
    value.value++
}

private fun autoEditDurationSecondDecrement(value: MutableState<Int>) {
    value.value--
}

private fun autoEditDurationSecondIncrement(value: MutableState<Int>) {
    value.value++
}

/**
 * Top bar with a back arrow, the title and a Save action. The back arrow calls only dismiss, so
 * local edits are discarded.
 */
@Composable
fun Header(
    updateUnits: (String) -> Unit,
    dismiss: () -> Unit,
    units: String,
    updateSettings: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        IconButton(
            onClick = dismiss,
            content = {
                key(19) {
                    Icon(
                        ImageVector.vectorResource(R.drawable.keyboard_backspace),
                        tint = MaterialTheme.colorScheme.onSurface,
                        contentDescription = "Confirm"
                    )
                }
            }
        )
        Text(
            text = stringResource(R.string.settings),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            ),
            color = MaterialTheme.colorScheme.secondary
        )
        // This is the only weighted child in the row, so it takes all the leftover width
        // regardless of the .5f value and pushes Save to the trailing edge.
        Spacer(Modifier.weight(.5f))

        // Save runs three steps in order. First updateSettings stores the entity and, through
        // onSettingChanged, sends the speed range and unit. Then updateUnits sends the unit to the
        // SDK a second time. Finally dismiss closes the screen.
        Text(
            text = stringResource(R.string.save),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End
            ),
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(onClick = {
                    updateSettings()
                    updateUnits(units)
                    dismiss()

                })
        )
    }
}



// Settings row showing the current video quality and frame rate; tapping it opens the quality bottom sheet.
@Composable
fun VideoRecordingQuality(
    frameRate: MutableIntState,
    videoQuality: MutableIntState,
    videoQualityBottomSheet: () -> Unit
) {
    // The whole row is clickable, so a tap anywhere on it opens the quality bottom sheet.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = videoQualityBottomSheet),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.video_recording),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The resource receives videoQuality first and frameRate second, so its format
                // placeholders must take two integers in that order.
                Text(
                    text = stringResource(
                        id = R.string.video_recording_quality_and_frame_rate,
                        videoQuality.intValue,
                        frameRate.intValue,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.End,
                    ),
                )
                // The trailing arrow marks the row as leading to a further screen; its tint
                // matches the text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_24),
                    contentDescription = stringResource(id = R.string.video_recording_settings),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

// The header's unit action: sends the chosen unit to the radar.
fun buildSettingModelFunction(viewModel: DradaRelSdkViewModel): (String) -> Unit = { units ->
    viewModel.changeUnits(units)
}
