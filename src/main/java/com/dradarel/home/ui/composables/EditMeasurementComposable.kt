/*
 * Builds the measurement options sheet, a column of tappable rows for pitch chart, player,
 * activity, share, delete and cancel. Four effects collect the view models' settings, measurement,
 * activity and session flows into remembered state. The update helpers both store values and call
 * back into SessionViewModel: a settings value carrying latestMeasurementId leads to
 * getMeasurementById, and a measurement with a sessionId leads to getSessionById and
 * getActivityById. Each row runs its action and then the caller's dismiss callback. The pitch
 * chart row appears only when the settings pass the subscription check and the activity name
 * contains the pitching string.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.SessionViewModel
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/**
 * Stores the measurement first. Only when it has a non-null sessionId does it then ask
 * sessionViewModel for that session and for the measurement's activityId. A null measurement
 * clears the state and triggers no lookups.
 */
suspend fun updateCurrentMeasurement(
    measurement: Measurement?,
    currentMeasurement: MutableState<Measurement?>,
    sessionViewModel: SessionViewModel,
) {
    currentMeasurement.value = measurement
    measurement?.sessionId?.let {
        sessionViewModel.getSessionById(it)
        sessionViewModel.getActivityById(measurement.activityId)
    }
}

/**
 * Plain assignment of the activity into the state; the suspend modifier adds no suspension point
 * here.
 */
suspend fun updateCurrentActivity(
    activity: SportActivity?,
    currentActivity: MutableState<SportActivity?>,
) {
    currentActivity.value = activity
}

/**
 * Calls getMeasurementById before storing the settings. Under collectLatest, if that call suspends
 * and a newer settings value arrives, this run is cancelled and the older entity is never stored.
 * A null entity or null latestMeasurementId skips the lookup but the value is still stored.
 */
suspend fun updateUserSettings(
    entity: SettingsEntity?,
    userSettings: MutableState<SettingsEntity?>,
    sessionViewModel: SessionViewModel,
) {
    entity?.latestMeasurementId?.let {
        sessionViewModel.getMeasurementById(it)
    }

    userSettings.value = entity
}

suspend fun updateSession(
    session: Session?,
    sessionState: MutableState<Session?>,
) {
    sessionState.value = session
}


@Composable
fun EditMeasurmentComposeable(
    dismiss: () -> Unit,
    pitchChartBottomSheet: (measurement: Measurement) -> Unit,
    playerBottomSheet: () -> Unit,
    activityBottomSheet: () -> Unit,
    shareMeasurement: (measurement: Measurement, session: Session) -> Unit,
    deleteMeasurement: (measurements: List<Measurement>) -> Unit,
    sessionViewModel: SessionViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel(),
) {
    // Local copies of the flow values, which remember keeps across recompositions; each starts as
    // null until its flow emits.
    val currentMeasurement = remember {
        mutableStateOf<Measurement?>(null)
    }
    val userSettings = remember {
        mutableStateOf<SettingsEntity?>(null)
    }
    val session = remember {
        mutableStateOf<Session?>(null)
    }

    val currentActivity = remember {
        mutableStateOf<SportActivity?>(null)
    }

    // The key is a constant object, so the effect launches once when the sheet enters composition
    // and is cancelled when it leaves. Dispatchers.IO serves only as that key, and collection runs
    // in the composition's coroutine scope.
    LaunchedEffect(Dispatchers.IO) {
        settingsViewModel.userSettings.collectLatest {
            updateUserSettings(it, userSettings, sessionViewModel)
        }
    }

    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.currentMeasurement.collectLatest {
            // Null measurements are skipped, so a measurement, once set, stays until a non-null
            // one replaces it.
            if (it != null) {
                updateCurrentMeasurement(it, currentMeasurement, sessionViewModel)
            }
        }
    }

    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.sportActivity.collectLatest {
            // Unlike the measurement and session collectors, this one writes null through, and a
            // null activity hides the pitch chart row.
            currentActivity.value = it
        }
    }

    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.currentSession.collectLatest {
            if (it != null) {
                session.value = it
            }
        }
    }

    OurAppTheme {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 18.dp, end = 0.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.measurement_options),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            // Runs on every recomposition of the column and logs the features and the result of
            // the subscription check.
            Log.d("PitchChart", userSettings.value?.features.toString())
            Log.d(
                "PitchChart",
                (userSettings.value?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) }).toString()
            )
            // Null settings make the let yield null, and null == true is false, so the row stays
            // hidden until settings arrive.
            if (
                userSettings.value?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } == true &&
                checkIfCurrentActivityHasPitchChart(currentActivity.value)
            ) {
                EditMeasurmentOption(
                    title = stringResource(R.string.edit_pitch_chart),
                    onclick = {
                        currentMeasurement.value?.let {
                            pitchChartBottomSheet(it)
                        }
                    },
                    dismiss = dismiss
                )
                Divider(
                    color = MaterialTheme.colorScheme.outline
                )
            }

            EditMeasurmentOption(
                title = stringResource(R.string.change_player),
                onclick = playerBottomSheet,
                dismiss = dismiss
            )
            Divider(
                color = MaterialTheme.colorScheme.outline
            )

            EditMeasurmentOption(
                title = stringResource(R.string.change_activity),
                onclick = activityBottomSheet,
                dismiss = dismiss
            )
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            // Receives the current state values, so this row recomposes with the latest
            // measurement and session when either changes.
            EditMeasurmentOptionShare(
                title = stringResource(R.string.share),
                onclick = shareMeasurement,
                dismiss = dismiss,
                measurement = currentMeasurement.value,
                session = session.value
            )
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            EditMeasurmentOptionDelete(
                title = stringResource(R.string.delete),
                onclick = deleteMeasurement,
                dismiss = dismiss,
                measurement = currentMeasurement.value,
                color = MaterialTheme.colorScheme.secondary
            )
            Divider(
                color = MaterialTheme.colorScheme.outline
            )
            // dismiss is passed as both the action and the follow-up, so one tap calls it twice.
            EditMeasurmentOption(
                title = stringResource(R.string.cancel), onclick = dismiss, dismiss = dismiss
            )
        }
    }
}

@Composable
fun EditMeasurmentOption(
    title: String,
    onclick: () -> Unit,
    dismiss: () -> Unit,
    color: Color = MaterialTheme.colorScheme.primary
) {
    // Every option row here uses the same 56dp height and 17sp centred text style; only the click
    // handling differs between the three row variants.
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                // The action always runs before dismiss is called.
                onclick()
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun EditMeasurmentOptionShare(
    title: String,
    onclick: (Measurement, Session) -> Unit,
    dismiss: () -> Unit,
    measurement: Measurement?,
    session: Session?,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                // Share fires only when both the measurement and the session are non-null;
                // otherwise the tap just dismisses.
                measurement?.let { meas ->
                    session?.let { sess ->
                        onclick(meas, sess)
                    }
                }
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun EditMeasurmentOptionDelete(
    title: String,
    onclick: (measurements: List<Measurement>) -> Unit,
    dismiss: () -> Unit,
    measurement: Measurement?,
    color: Color = MaterialTheme.colorScheme.primary
) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .clickable {
                measurement?.let {
                    // Wraps the single measurement in a one-element list to match the list-based
                    // delete callback; a null measurement deletes nothing, and dismiss still runs.
                    onclick(listOf(it))
                }
                dismiss()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun checkIfCurrentActivityHasPitchChart(activity: SportActivity?): Boolean {
    return activity?.name?.contains(stringResource(R.string.pitching)) ?: false
}
